package model;

/** A row of the song table (the columns the app/flow helpers read). */
public final class SongEntity {
    public final String id;
    public final String title;
    public final int duration;
    public final String thumbnailUrl;
    public final String albumId;
    public final String albumName;

    public SongEntity(String id, String title, int duration, String thumbnailUrl, String albumId, String albumName) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.albumId = albumId;
        this.albumName = albumName;
    }
}
