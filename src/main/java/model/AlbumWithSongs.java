/*
 * Pairs one album row with a list of song rows; the constructor keeps the list it is given rather
 * than copying it.
 */
package model;

import java.util.List;

/**
 * An album with its songs.
 */
public final class AlbumWithSongs {
    public final AlbumEntity album;
    public final List<SongEntity> songs;

    public AlbumWithSongs(AlbumEntity album, List<SongEntity> songs) {
        this.album = album;
        this.songs = songs;
    }
}
