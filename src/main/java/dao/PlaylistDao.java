package dao;

/**
 * Playlists and their songs.
 */
public interface PlaylistDao {
}
