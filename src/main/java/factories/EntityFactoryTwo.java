/*
 * Supplies one shared EntityFactory whose create method returns a new SecondaryEntity on each
 * call.
 */
package factories;

import entities.SecondaryEntity;
import factorybase.EntityFactory;
import model.Entity;

public final class EntityFactoryTwo extends EntityFactory {

    public static final EntityFactoryTwo INSTANCE = new EntityFactoryTwo();

    @Override
    public final Entity create() {
        return new SecondaryEntity();
    }
}
