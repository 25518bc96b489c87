/*
 * Observes every artist row through a Room flow, newest first, and maps each cursor row into an
 * ArtistEntity with the shared RowsQuery callable.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.torsanix.music.db.Converters;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.ArtistEntity;

public final class ArtistDaoImpl implements ArtistDao {
    public final RoomDatabase database;
    public final Converters converters = new Converters();

    public ArtistDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<ArtistEntity>> getAllArtists() {
        // The flow watches only the artist table, so any write to it reruns the query and emits a
        // fresh list. Passing false leaves the read outside a transaction. Column indexes are
        // found by name on every row, and a missing column throws. Both dates are read as longs
        // and turned into date-times by converters.
        return CoroutinesRoom.createFlow(database, false, new String[]{"artist"}, new RowsQuery<>(database, "SELECT * FROM artist ORDER BY createDate DESC", new Object[0], cursor -> new ArtistEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime"))))));
    }
}
