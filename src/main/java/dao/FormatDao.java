package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.FormatEntity;

/**
 * The stream format kept per song.
 */
public interface FormatDao {
    /** The format of this song id: a list of one, or empty. */
    Flow<List<FormatEntity>> getFormat(String id);
}
