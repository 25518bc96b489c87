/*
 * Holds one playlist record in final fields set once by the constructor. The description is not
 * passed in; it is taken from the author, so the two always agree.
 */
package app.playlist;

import java.time.LocalDateTime;

/**
 * A row of the playlist table. A playlist saved from the online catalogue has an author, which its
 * row shows as the description in place of the song count.
 */
public final class PlaylistTrack {
    public final String id;
    public final String name;
    public final String author;
    public final String authorId;
    public final Integer year;
    public final String thumbnailUrl;
    public final LocalDateTime createDate;
    public final LocalDateTime lastUpdateTime;
    public final String description;

    public PlaylistTrack(String id, String name, String author, String authorId, Integer year, String thumbnailUrl, LocalDateTime createDate, LocalDateTime lastUpdateTime) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.authorId = authorId;
        this.year = year;
        this.thumbnailUrl = thumbnailUrl;
        this.createDate = createDate;
        this.lastUpdateTime = lastUpdateTime;
        // Because description mirrors author, description is null exactly when showsDescription
        // returns false.
        this.description = author;
    }

    /**
     * The only test is a non-null author, so an empty author string still returns true.
     */
    public boolean showsDescription() {
        return author != null;
    }
}
