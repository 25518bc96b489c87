package model;

/** A row of the artist table (the columns the app/flow helpers read). */
public final class ArtistEntity {
    public final String id;
    public final String name;

    public ArtistEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
