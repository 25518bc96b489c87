/*
 * An abstract creator; each subclass decides which concrete Entity create returns.
 */
package factorybase;

import model.Entity;

/**
 * Makes a new entity on each call.
 */
public abstract class EntityFactory {
    public abstract Entity create();
}
