/*
 * Immutable pair of a numeric download id and the id of the song it belongs to.
 */
package model;

/**
 * A row of the download table: a download id kept against its song.
 */
public final class DownloadItem {
    public final long id;
    public final String songId;

    public DownloadItem(long id, String songId) {
        this.id = id;
        this.songId = songId;
    }
}
