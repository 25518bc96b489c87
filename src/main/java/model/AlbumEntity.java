/*
 * Holds one album row as immutable fields, set once by the constructor.
 */
package model;

import java.time.LocalDateTime;

/**
 * A row of the album table.
 */
public final class AlbumEntity {
    public final String id;
    public final String title;
    /**
     * Boxed, so an album without a known year holds null.
     */
    public final Integer year;
    public final String thumbnailUrl;
    /**
     * These are plain ints, unlike year, so a row always has a count and a duration.
     */
    public final int songCount;
    public final int duration;
    /**
     * createDate and lastUpdateTime are LocalDateTime values with no zone.
     */
    public final LocalDateTime createDate;
    public final LocalDateTime lastUpdateTime;

    public AlbumEntity(String id, String title, Integer year, String thumbnailUrl, int songCount, int duration, LocalDateTime createDate, LocalDateTime lastUpdateTime) {
        this.id = id;
        this.title = title;
        this.year = year;
        this.thumbnailUrl = thumbnailUrl;
        this.songCount = songCount;
        this.duration = duration;
        this.createDate = createDate;
        this.lastUpdateTime = lastUpdateTime;
    }
}
