/*
 * Supplies one shared EntityFactory whose create method returns a new PrimaryEntity on each call.
 */
package factories;

import entities.PrimaryEntity;
import factorybase.EntityFactory;
import model.Entity;

public final class EntityFactoryOne extends EntityFactory {

    public static final EntityFactoryOne INSTANCE = new EntityFactoryOne();

    @Override
    public final Entity create() {
        return new PrimaryEntity();
    }
}
