/*
 * A final Entity subclass that declares nothing beyond what Entity provides.
 */
package entities;

import model.Entity;

public final class TertiaryEntity extends Entity {
}
