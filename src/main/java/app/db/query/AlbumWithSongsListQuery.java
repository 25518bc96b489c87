/*
 * Runs a prepared Room statement inside one transaction and maps each row to an AlbumWithSongs,
 * pairing an AlbumEntity built from the row with the songs stored under its id. call() reads the
 * cursor twice. The first pass gathers every distinct id as a key in a map of empty song lists,
 * and loadSongsRelation on the DAO is then handed that map. The second pass builds the albums and
 * takes each row's list back out of the map. The DAO supplies the database, the converters for the
 * date columns and the relation loader, while the statement is kept until finalize() releases it.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.AlbumDaoImpl;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.AlbumWithSongs;
import model.AlbumEntity;
import model.SongEntity;

public final class AlbumWithSongsListQuery implements Callable<List<AlbumWithSongs>> {
    /**
     * Supplies the database that the transaction and query run on, the converters for the two date
     * columns, and the song relation loader.
     */
    public final AlbumDaoImpl dao;
    /**
     * The prepared statement executed by each call(); it is not released at the end of a call,
     * only in finalize().
     */
    public final RoomSQLiteQuery statement;

    public AlbumWithSongsListQuery(AlbumDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releasing here rather than at the end of call() keeps the statement usable if the same
     * instance is called again.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    /**
     * The main query and the song relation load run in one transaction, so the songs are read from
     * the same database state as the album rows.
     */
    @Override
    public final List<AlbumWithSongs> call() throws Exception {
        dao.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(dao.database, statement, true);
            try {
                // getColumnIndexOrThrow makes every album column mandatory, so a result lacking
                // any of them fails here before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                final int _cursorIndexOfSongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "songCount");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final ArrayMap<String, ArrayList<SongEntity>> _collectionSongs = new ArrayMap<String, ArrayList<SongEntity>>();
                // Collect the keys of all rows before loading the related entities
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    // Only the first row with a given id inserts a list, so duplicate ids share
                    // one list; for ids a, b, a the map ends with two keys.
                    if (_collectionSongs.getOrDefault(_tmpKey, (ArrayList<SongEntity>) null) == null) {
                        _collectionSongs.put(_tmpKey, new ArrayList<SongEntity>());
                    }
                }
                // Rewinds to before the first row; without this the second loop would start after
                // the last row and return an empty list.
                _cursor.moveToPosition(-1);
                dao.loadSongsRelation(_collectionSongs);
                final List<AlbumWithSongs> _result = new ArrayList<AlbumWithSongs>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final AlbumEntity _tmpAlbum;
                    // The album becomes null only when all eight columns are NULL; a single
                    // non-null column yields an AlbumEntity, with the remaining fields read by the
                    // rules below.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfSongCount) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                        _tmpAlbum = null;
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
                        final Integer _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        }
                        final String _tmpThumbnailUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null;
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        }
                        final int _tmpSongCount;
                        // songCount and duration are primitive ints read without a NULL check,
                        // unlike id, title, year and thumbnailUrl.
                        _tmpSongCount = _cursor.getInt(_cursorIndexOfSongCount);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final LocalDateTime _tmpCreateDate;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
                        // The stored long for createDate is turned into a LocalDateTime by the
                        // DAO's converters, and lastUpdateTime below is handled the same way.
                        _tmpCreateDate = dao.converters.toLocalDateTime(_tmp);
                        final LocalDateTime _tmpLastUpdateTime;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _tmpLastUpdateTime = dao.converters.toLocalDateTime(_tmp_1);
                        _tmpAlbum = new AlbumEntity(_tmpId,_tmpTitle,_tmpYear,_tmpThumbnailUrl,_tmpSongCount,_tmpDuration,_tmpCreateDate,_tmpLastUpdateTime);
                    }
                    final ArrayList<SongEntity> _tmpSongsCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    // The lookup uses the same id as the first pass, so rows with equal ids end up
                    // holding the very same list instance.
                    _tmpSongsCollection = _collectionSongs.getOrDefault(_tmpKey_1, null);
                    final ArrayList<SongEntity> _tmpSongs;
                    // Keeps songs non-null even when the id has no entry in the map after the
                    // relation load.
                    if (_tmpSongsCollection == null) {
                        _tmpSongs  = new ArrayList<SongEntity>();
                    } else {
                        _tmpSongs = _tmpSongsCollection;
                    }
                    final AlbumWithSongs _item;
                    _item = new AlbumWithSongs(_tmpAlbum,_tmpSongs);
                    _result.add(_item);
                }
                // Marks the transaction successful only after every row is mapped; an exception
                // skips this, and endTransaction() in the outer finally still runs.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // Because this finally is nested inside the transaction's, the cursor is closed
                // before endTransaction() runs.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
