package model;

import java.util.List;

/** A song with its artists and album. */
public final class SongWithAlbum {
    public final SongEntity song;
    public final List<ArtistEntity> artists;
    public final AlbumEntity album;
    public final Integer position;

    public SongWithAlbum(SongEntity song, List<ArtistEntity> artists, AlbumEntity album, Integer position) {
        this.song = song;
        this.artists = artists;
        this.album = album;
        this.position = position;
    }
}
