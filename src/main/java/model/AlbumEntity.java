package model;

/** A row of the album table (the columns the app/flow helpers read). */
public final class AlbumEntity {
    public final String id;
    public final String title;
    public final Integer year;

    public AlbumEntity(String id, String title, Integer year) {
        this.id = id;
        this.title = title;
        this.year = year;
    }
}
