/*
 * Read access to the artist table as one observable list.
 */
package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.ArtistEntity;

/**
 * Artists.
 */
public interface ArtistDao {
    Flow<List<ArtistEntity>> getAllArtists();
}
