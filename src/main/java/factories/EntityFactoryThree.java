/*
 * Supplies one shared EntityFactory whose create method builds and returns a new TertiaryEntity on
 * every call.
 */
package factories;

import entities.TertiaryEntity;
import factorybase.EntityFactory;
import model.Entity;

public final class EntityFactoryThree extends EntityFactory {

    public static final EntityFactoryThree INSTANCE = new EntityFactoryThree();

    @Override
    public final Entity create() {
        return new TertiaryEntity();
    }
}
