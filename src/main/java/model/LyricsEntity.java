/*
 * Immutable pair of a song id and its lyrics text; the table requires both to be non-null.
 */
package model;

/**
 * A row of the lyrics table: the lyrics saved for one song id.
 */
public final class LyricsEntity {
    public final String id;
    public final String lyrics;

    public LyricsEntity(String id, String lyrics) {
        this.id = id;
        this.lyrics = lyrics;
    }
}
