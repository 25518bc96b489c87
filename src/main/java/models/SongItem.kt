/*
 * Immutable song description that the queue attaches to a media item as its tag; the nested artist
 * and album values compare by their fields.
 */
package models

/** A song as the player queue keeps it: the tag of its media item. */
data class SongItem(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    val duration: Int,
    val thumbnailUrl: String?,
    val album: Album?,
) : tags.TagItem {
    data class Artist(val id: String, val name: String)

    data class Album(val id: String, val title: String, val year: Int?)
}
