/*
 * Holds one artist row as immutable fields, set once by the constructor; no text field is checked
 * for null.
 */
package model;

import java.time.LocalDateTime;

/**
 * A row of the artist table.
 */
public final class ArtistEntity {
    public final String id;
    public final String name;
    public final String thumbnailUrl;
    public final String bannerUrl;
    public final String description;
    /**
     * Creation and last-update times, as LocalDateTime values without a zone.
     */
    public final LocalDateTime createDate;
    public final LocalDateTime lastUpdateTime;

    public ArtistEntity(String id, String name, String thumbnailUrl, String bannerUrl, String description, LocalDateTime createDate, LocalDateTime lastUpdateTime) {
        this.id = id;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.bannerUrl = bannerUrl;
        this.description = description;
        this.createDate = createDate;
        this.lastUpdateTime = lastUpdateTime;
    }
}
