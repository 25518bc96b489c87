/*
 * Reads songs through a prepared Room statement and returns one SongWithAlbum per row, holding the
 * mapped SongEntity, the artists and album for its id, and no position. call() first walks the
 * cursor to seed an artist map with empty lists and an album map with null values for each
 * distinct id. The DAO's loadArtistsRelation and loadAlbumRelation then receive those maps, and
 * after a rewind every row is mapped while its artists and album are read back out. All twelve
 * song columns are required, and the DAO also provides the database and the date converters.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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
 * Runs the prepared statement and maps each row to a SongWithAlbum. The artist lists and albums for
 * all rows are loaded in one batch, keyed by each row's id column.
 */
public final class SongWithAlbumQuery implements Callable<List<SongWithAlbum>> {
    /**
     * Source of the database, the converters for create_date and modify_date, and both relation
     * loaders used by call().
     */
    public final SongDaoImpl dao;
    /**
     * Prepared statement run on each call(); its result must include all twelve song columns named
     * below.
     */
    public final RoomSQLiteQuery statement;

    public SongWithAlbumQuery(SongDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement stays with this query for its whole life and is released only at finalization.
     * Because of that, call() may run more than once on the same instance.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<SongWithAlbum> call() throws Exception {
        // Everything up to the outer finally runs between beginTransaction() and endTransaction(),
        // including both cursor passes and both relation loads.
        dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(dao.database, statement, true);
            try {
                // Each of these throws when its column is missing, so unlike the playlist queries
                // the mapping below has no -1 case to handle.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
                final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
                final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
                final int _cursorIndexOfTotalPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlayTime");
                final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "download_state");
                final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_date");
                // Artist lists by song id, each created empty in the key pass before
                // loadArtistsRelation receives the map.
                final ArrayMap<String, ArrayList<ArtistEntity>> _collectionArtists = new ArrayMap<>();
                // Album by song id, seeded with null values; whatever loadAlbumRelation leaves
                // under a key is what that row receives.
                final ArrayMap<String, AlbumEntity> _collectionAlbum = new ArrayMap<>();
                // Collect the keys of all rows before loading the related entities
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    // A repeated id keeps its first list, so rows sharing an id share one artist
                    // list; ids a, a, b leave two keys and three result items.
                    if (_collectionArtists.getOrDefault(_tmpKey, null) == null) {
                        _collectionArtists.put(_tmpKey, new ArrayList<ArtistEntity>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _collectionAlbum.put(_tmpKey_1, null);
                }
                // Rewinds to before the first row; without this the mapping loop would find the
                // cursor already past the end and return an empty list.
                _cursor.moveToPosition(-1);
                // The loads sit between the two passes: they need every key from the first pass,
                // and the second pass only reads what they left in the maps.
                dao.loadArtistsRelation(_collectionArtists);
                dao.loadAlbumRelation(_collectionAlbum);
                // Sized from getCount(), giving one item per row, including rows with repeated
                // ids.
                final List<SongWithAlbum> _result = new ArrayList<SongWithAlbum>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final SongEntity _tmpSong;
                    // Only a row with all twelve columns NULL yields a null song; one non-null
                    // column is enough to build a SongEntity.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfAlbumId) && _cursor.isNull(_cursorIndexOfAlbumName) && _cursor.isNull(_cursorIndexOfLiked) && _cursor.isNull(_cursorIndexOfTotalPlayTime) && _cursor.isNull(_cursorIndexOfIsTrash) && _cursor.isNull(_cursorIndexOfDownloadState) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfModifyDate)) {
                        _tmpSong = null;
                    } else {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpDuration;
                        // duration, liked, totalPlayTime, isTrash and download_state are
                        // primitives read with no NULL check, while the string columns map NULL to
                        // null.
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpThumbnailUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null;
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        }
                        final String _tmpAlbumId;
                        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                            _tmpAlbumId = null;
                        } else {
                            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
                        }
                        final String _tmpAlbumName;
                        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
                            _tmpAlbumName = null;
                        } else {
                            _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
                        }
                        final boolean _tmpLiked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLiked);
                        // liked and isTrash are integers where any non-zero value, for instance 1,
                        // means true.
                        _tmpLiked = _tmp != 0;
                        final long _tmpTotalPlayTime;
                        _tmpTotalPlayTime = _cursor.getLong(_cursorIndexOfTotalPlayTime);
                        final boolean _tmpIsTrash;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrash);
                        _tmpIsTrash = _tmp_1 != 0;
                        final int _tmpDownloadState;
                        _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                        final LocalDateTime _tmpCreateDate;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfCreateDate);
                        // The stored long is converted by the DAO's converters, and modify_date
                        // below is handled the same way.
                        _tmpCreateDate = dao.converters.toLocalDateTime(_tmp_2);
                        final LocalDateTime _tmpModifyDate;
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfModifyDate);
                        _tmpModifyDate = dao.converters.toLocalDateTime(_tmp_3);
                        _tmpSong = new SongEntity(_tmpId,_tmpTitle,_tmpDuration,_tmpThumbnailUrl,_tmpAlbumId,_tmpAlbumName,_tmpLiked,_tmpTotalPlayTime,_tmpIsTrash,_tmpDownloadState,_tmpCreateDate,_tmpModifyDate);
                    }
                    ArrayList<ArtistEntity> _tmpArtists;
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                    _tmpArtists = _collectionArtists.getOrDefault(_tmpKey_2, null);
                    // A key missing from the map still yields an empty list, so the artists list is
                    // never null.
                    if (_tmpArtists == null) {
                        _tmpArtists  = new ArrayList<ArtistEntity>();
                    }
                    final AlbumEntity _tmpAlbum;
                    final String _tmpKey_3;
                    // The album is looked up by the row's id, not by the albumId column read
                    // above.
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                    _tmpAlbum = _collectionAlbum.getOrDefault(_tmpKey_3, null);
                    final SongWithAlbum _item;
                    // The position argument is null for every item, as this query reads no
                    // position column.
                    _item = new SongWithAlbum(_tmpSong,_tmpArtists,_tmpAlbum,null);
                    _result.add(_item);
                }
                // This is reached only after every row is mapped. An exception anywhere earlier
                // skips setTransactionSuccessful(), while endTransaction() in the finally block still
                // runs.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // Closed in the inner finally, so the cursor is released before endTransaction()
                // runs.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
