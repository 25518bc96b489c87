package tags;

/** An item kept as the tag of the player's current media item. */
public interface TagItem {
}
