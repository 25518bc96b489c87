/*
 * An Entity subclass that adds no fields or methods of its own.
 */
package entities;

import model.Entity;

public final class PrimaryEntity extends Entity {
}
