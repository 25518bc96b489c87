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
    public final boolean isTrash;
    public final int downloadState;
    public final LocalDateTime createDate;
    public final LocalDateTime modifyDate;

    public SongEntity(String id, String title, int duration, String thumbnailUrl, String albumId, String albumName, boolean liked, long totalPlayTime, boolean isTrash, int downloadState, LocalDateTime createDate, LocalDateTime modifyDate) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.albumId = albumId;
        this.albumName = albumName;
        this.liked = liked;
        this.totalPlayTime = totalPlayTime;
        this.isTrash = isTrash;
        this.downloadState = downloadState;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
    }
}
