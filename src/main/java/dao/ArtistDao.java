package dao;

/**
 * Artists.
 */
public interface ArtistDao {
}
