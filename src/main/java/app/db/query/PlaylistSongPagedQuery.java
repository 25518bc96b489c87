/*
 * Turns the rows of a caller-built SQL query into SongWithAlbum items, each carrying a SongEntity,
 * its artists, its album and a nullable playlist position. call() makes two passes over one cursor
 * inside a transaction. The first pass seeds an artist map and an album map with each row's id,
 * and the DAO's loadArtistsRelation and loadAlbumRelation are then given those maps. The second
 * pass builds the items and takes each row's artists and album back out by id. Missing columns
 * fall back to null, false or zero, and the DAO also supplies the database and the date
 * converters.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import dao.SongDaoImpl;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.AlbumEntity;
import model.ArtistEntity;
import model.SongEntity;
import model.SongWithAlbum;

/**
 * Maps each row of the given query to a SongWithAlbum with its playlist position, in the same way
 * as PlaylistSongQuery. Artist lists and albums for all rows are loaded in one batch, keyed by the
 * id column, and any column may be absent.
 */
public final class PlaylistSongPagedQuery implements Callable<List<SongWithAlbum>> {
    /**
     * Gives call() its database, the converters for create_date and modify_date, and the two
     * relation loaders.
     */
    public final SongDaoImpl dao;
    /**
     * Stored under the wider SupportSQLiteQuery type that DBUtil.query accepts; this class has no
     * finalize() and never releases it.
     */
    public final SupportSQLiteQuery query;

    /**
     * Accepts only a SimpleSQLiteQuery, so the SQL and its arguments are assembled by the caller.
     */
    public PlaylistSongPagedQuery(SongDaoImpl dao, SimpleSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The relation loads run inside the same transaction as the main query, so artists and albums
     * come from the same database state as the song rows.
     */
    @Override
    public final List<SongWithAlbum> call() throws Exception {
        // Both cursor passes and both relation loads happen between beginTransaction() and
        // endTransaction().
        dao.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(dao.database, query, true);
            try {
                final int _cursorIndexOfPosition;
                final int _cursorIndexOfId_1;
                final int _cursorIndexOfTitle_1;
                final int _cursorIndexOfDuration_1;
                final int _cursorIndexOfThumbnailUrl_1;
                final int _cursorIndexOfAlbumId_1;
                final int _cursorIndexOfAlbumName_1;
                final int _cursorIndexOfLiked_1;
                final int _cursorIndexOfTotalPlayTime_1;
                final int _cursorIndexOfIsTrash_1;
                final int _cursorIndexOfDownloadState_1;
                final int _cursorIndexOfCreateDate_1;
                final int _cursorIndexOfModifyDate_1;
                // Columns may be missing from the result, in which case the index is -1
                _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
                // The id column drives more than the SongEntity: it keys both maps and is read
                // again for every row in the second pass.
                _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "id");
                _cursorIndexOfTitle_1 = CursorUtil.getColumnIndex(_cursor, "title");
                _cursorIndexOfDuration_1 = CursorUtil.getColumnIndex(_cursor, "duration");
                _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndex(_cursor, "thumbnailUrl");
                _cursorIndexOfAlbumId_1 = CursorUtil.getColumnIndex(_cursor, "albumId");
                _cursorIndexOfAlbumName_1 = CursorUtil.getColumnIndex(_cursor, "albumName");
                _cursorIndexOfLiked_1 = CursorUtil.getColumnIndex(_cursor, "liked");
                _cursorIndexOfTotalPlayTime_1 = CursorUtil.getColumnIndex(_cursor, "totalPlayTime");
                _cursorIndexOfIsTrash_1 = CursorUtil.getColumnIndex(_cursor, "isTrash");
                // The last three column names use underscores, unlike the camelCase names above,
                // so the query must expose its columns under exactly these names for them to be
                // mapped.
                _cursorIndexOfDownloadState_1 = CursorUtil.getColumnIndex(_cursor, "download_state");
                _cursorIndexOfCreateDate_1 = CursorUtil.getColumnIndex(_cursor, "create_date");
                _cursorIndexOfModifyDate_1 = CursorUtil.getColumnIndex(_cursor, "modify_date");
                // Artist lists keyed by song id, each created empty here and passed to
                // loadArtistsRelation as part of this map.
                final ArrayMap<String, ArrayList<ArtistEntity>> _collectionArtists = new ArrayMap<String, ArrayList<ArtistEntity>>();
                // Album per song id; every key starts with a null value, and loadAlbumRelation is
                // handed the whole map.
                final ArrayMap<String, AlbumEntity> _collectionAlbum = new ArrayMap<String, AlbumEntity>();
                // Collect the keys of all rows before loading the related entities
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId_1);
                    // Only the first occurrence of an id adds a list, so rows that repeat an id
                    // share one artist list; ids s1, s2, s1 leave two keys.
                    if (_collectionArtists.getOrDefault(_tmpKey, null) == null) {
                        _collectionArtists.put(_tmpKey, new ArrayList<ArtistEntity>());
                    }
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId_1);
                    // A plain put is enough because the value is always null here; a repeated id
                    // just overwrites null with null.
                    _collectionAlbum.put(_tmpKey_1, null);
                }
                // Back to before row 0, so the mapping loop below starts from the first row again.
                _cursor.moveToPosition(-1);
                // Both loads must run after the key pass and before the mapping pass, because the
                // mapping pass only reads what the maps hold.
                dao.loadArtistsRelation(_collectionArtists);
                dao.loadAlbumRelation(_collectionAlbum);
                // One item per cursor row, duplicates included, in cursor order.
                final List<SongWithAlbum> _result = new ArrayList<SongWithAlbum>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Integer _tmpPosition;
                    // position is kept apart from the song: it is null when the column is absent
                    // or NULL, and it is set even when the song itself maps to null.
                    if (_cursorIndexOfPosition == -1 || _cursor.isNull(_cursorIndexOfPosition)) {
                        _tmpPosition = null;
                    } else {
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    }
                    final SongEntity _tmpSong;
                    // The song is null only when every column is absent or NULL, with an absent
                    // column counting the same as a NULL one.
                    if ((_cursorIndexOfId_1 == -1 || _cursor.isNull(_cursorIndexOfId_1)) && (_cursorIndexOfTitle_1 == -1 || _cursor.isNull(_cursorIndexOfTitle_1)) && (_cursorIndexOfDuration_1 == -1 || _cursor.isNull(_cursorIndexOfDuration_1)) && (_cursorIndexOfThumbnailUrl_1 == -1 || _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) && (_cursorIndexOfAlbumId_1 == -1 || _cursor.isNull(_cursorIndexOfAlbumId_1)) && (_cursorIndexOfAlbumName_1 == -1 || _cursor.isNull(_cursorIndexOfAlbumName_1)) && (_cursorIndexOfLiked_1 == -1 || _cursor.isNull(_cursorIndexOfLiked_1)) && (_cursorIndexOfTotalPlayTime_1 == -1 || _cursor.isNull(_cursorIndexOfTotalPlayTime_1)) && (_cursorIndexOfIsTrash_1 == -1 || _cursor.isNull(_cursorIndexOfIsTrash_1)) && (_cursorIndexOfDownloadState_1 == -1 || _cursor.isNull(_cursorIndexOfDownloadState_1)) && (_cursorIndexOfCreateDate_1 == -1 || _cursor.isNull(_cursorIndexOfCreateDate_1)) && (_cursorIndexOfModifyDate_1 == -1 || _cursor.isNull(_cursorIndexOfModifyDate_1))) {
                        _tmpSong = null;
                    } else {
                        final String _tmpId;
                        if (_cursorIndexOfId_1 == -1 || _cursor.isNull(_cursorIndexOfId_1)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId_1);
                        }
                        final String _tmpTitle;
                        if (_cursorIndexOfTitle_1 == -1 || _cursor.isNull(_cursorIndexOfTitle_1)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle_1);
                        }
                        final int _tmpDuration;
                        // The 0 applies only to a missing duration column; a present one is read
                        // directly with no NULL check.
                        if (_cursorIndexOfDuration_1 == -1) {
                            _tmpDuration = 0;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration_1);
                        }
                        final String _tmpThumbnailUrl;
                        if (_cursorIndexOfThumbnailUrl_1 == -1 || _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                            _tmpThumbnailUrl = null;
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
                        }
                        final String _tmpAlbumId;
                        if (_cursorIndexOfAlbumId_1 == -1 || _cursor.isNull(_cursorIndexOfAlbumId_1)) {
                            _tmpAlbumId = null;
                        } else {
                            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId_1);
                        }
                        final String _tmpAlbumName;
                        if (_cursorIndexOfAlbumName_1 == -1 || _cursor.isNull(_cursorIndexOfAlbumName_1)) {
                            _tmpAlbumName = null;
                        } else {
                            _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName_1);
                        }
                        final boolean _tmpLiked;
                        // liked is stored as an integer: any non-zero value such as 1 or 2 gives
                        // true, 0 gives false, and a missing column gives false.
                        if (_cursorIndexOfLiked_1 == -1) {
                            _tmpLiked = false;
                        } else {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfLiked_1);
                            _tmpLiked = _tmp != 0;
                        }
                        final long _tmpTotalPlayTime;
                        // A missing totalPlayTime becomes 0L, a long, unlike the int defaults for
                        // duration and download_state.
                        if (_cursorIndexOfTotalPlayTime_1 == -1) {
                            _tmpTotalPlayTime = 0L;
                        } else {
                            _tmpTotalPlayTime = _cursor.getLong(_cursorIndexOfTotalPlayTime_1);
                        }
                        final boolean _tmpIsTrash;
                        // isTrash follows the same rule as liked: non-zero means true, and a
                        // missing column means false.
                        if (_cursorIndexOfIsTrash_1 == -1) {
                            _tmpIsTrash = false;
                        } else {
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrash_1);
                            _tmpIsTrash = _tmp_1 != 0;
                        }
                        final int _tmpDownloadState;
                        if (_cursorIndexOfDownloadState_1 == -1) {
                            _tmpDownloadState = 0;
                        } else {
                            _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState_1);
                        }
                        final LocalDateTime _tmpCreateDate;
                        // A missing date column yields a null LocalDateTime; a present one is read
                        // as a long and passed through the DAO's converters.
                        if (_cursorIndexOfCreateDate_1 == -1) {
                            _tmpCreateDate = null;
                        } else {
                            final long _tmp_2;
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreateDate_1);
                            _tmpCreateDate = dao.converters.toLocalDateTime(_tmp_2);
                        }
                        final LocalDateTime _tmpModifyDate;
                        if (_cursorIndexOfModifyDate_1 == -1) {
                            _tmpModifyDate = null;
                        } else {
                            final long _tmp_3;
                            _tmp_3 = _cursor.getLong(_cursorIndexOfModifyDate_1);
                            _tmpModifyDate = dao.converters.toLocalDateTime(_tmp_3);
                        }
                        // Arguments follow the SongEntity constructor order, with albumId and
                        // albumName taken from the row itself and not from the loaded album.
                        _tmpSong = new SongEntity(_tmpId,_tmpTitle,_tmpDuration,_tmpThumbnailUrl,_tmpAlbumId,_tmpAlbumName,_tmpLiked,_tmpTotalPlayTime,_tmpIsTrash,_tmpDownloadState,_tmpCreateDate,_tmpModifyDate);
                    }
                    final ArrayList<ArtistEntity> _tmpArtistsCollection;
                    final String _tmpKey_2;
                    // The id is read again here to find the row's artists, so even a row whose
                    // song is null looks up artists by whatever id it holds.
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfId_1);
                    _tmpArtistsCollection = _collectionArtists.getOrDefault(_tmpKey_2, null);
                    final ArrayList<ArtistEntity> _tmpArtists;
                    // Ids not present in the map still get an empty list, so the artists list is
                    // never null.
                    if (_tmpArtistsCollection == null) {
                        _tmpArtists  = new ArrayList<ArtistEntity>();
                    } else {
                        _tmpArtists = _tmpArtistsCollection;
                    }
                    final AlbumEntity _tmpAlbum;
                    final String _tmpKey_3;
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfId_1);
                    // The album is whatever loadAlbumRelation left under this id, so it is null
                    // when the loader set nothing for it.
                    _tmpAlbum = _collectionAlbum.getOrDefault(_tmpKey_3, null);
                    final SongWithAlbum _item;
                    // Position is attached last; the song, artists and album do not depend on it.
                    _item = new SongWithAlbum(_tmpSong,_tmpArtists,_tmpAlbum,_tmpPosition);
                    _result.add(_item);
                }
                // This runs only after every row is mapped. Any exception before it skips
                // setTransactionSuccessful(), while endTransaction() in the finally block always runs.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing in the inner finally happens before endTransaction(), whether the
                // mapping succeeded or threw.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
