/*
 * Holds one song row. Every field except isVideo is final and is set once by the constructor.
 */
package model;

import java.time.LocalDateTime;

/**
 * A row of the song table.
 */
public final class SongEntity {
    public final String id;
    public final String title;
    public final int duration;
    public final String thumbnailUrl;
    public final String albumId;
    public final String albumName;
    public final boolean liked;
    public final long totalPlayTime;
    /**
     * isTrash is a separate flag, so a trashed song keeps all its other fields.
     */
    public final boolean isTrash;
    /** The download_state column: 1 preparing, 2 downloading, 3 downloaded. */
    public final int state;
    /** The table has no such column: set by whoever knows the song is a video. */
    public boolean isVideo;
    /**
     * Creation and modification times, as LocalDateTime values without a zone.
     */
    public final LocalDateTime createDate;
    public final LocalDateTime modifyDate;

    /**
     * isVideo is not a constructor parameter, so every new instance starts with it false until
     * someone sets it.
     */
    public SongEntity(String id, String title, int duration, String thumbnailUrl, String albumId, String albumName, boolean liked, long totalPlayTime, boolean isTrash, int state, LocalDateTime createDate, LocalDateTime modifyDate) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.albumId = albumId;
        this.albumName = albumName;
        this.liked = liked;
        this.totalPlayTime = totalPlayTime;
        this.isTrash = isTrash;
        this.state = state;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
    }
}
