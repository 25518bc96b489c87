/*
 * A final Entity subclass with no members beyond those Entity provides.
 */
package entities;

import model.Entity;

public final class SecondaryEntity extends Entity {
}
