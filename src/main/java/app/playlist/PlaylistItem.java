/*
 * Immutable holder pairing one playlist with its song count and thumbnail URLs; the thumbnails
 * field keeps the caller's list reference rather than a copy.
 */
package app.playlist;

import java.util.List;

/**
 * A playlist row: the playlist, its song count and the thumbnails of its first songs (the
 * playlist_song_map_preview view, at most four).
 */
public final class PlaylistItem {
    public final PlaylistTrack track;
    public final int songCount;
    public final List<String> thumbnails;

    public PlaylistItem(PlaylistTrack track, int songCount, List<String> thumbnails) {
        this.track = track;
        this.songCount = songCount;
        this.thumbnails = thumbnails;
    }
}
