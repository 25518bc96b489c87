package dao;

import com.torsanix.music.db.Converters;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.ArtistEntity;

import t1.a0;

public final class ArtistDaoImpl implements ArtistDao {
    public final a0 database;
    public final Converters converters = new Converters();

    public ArtistDaoImpl(a0 database) {
        this.database = database;
    }

    @Override
    public Flow<List<ArtistEntity>> getAllArtists() {
        return c8.e0_2.q(database, false, new String[]{"artist"}, new RowsQuery<>(database, "SELECT * FROM artist ORDER BY createDate DESC", new Object[0], cursor -> new ArtistEntity(cursor.getString(v1.b_2.b(cursor, "id")), cursor.getString(v1.b_2.b(cursor, "name")), cursor.getString(v1.b_2.b(cursor, "thumbnailUrl")), cursor.getString(v1.b_2.b(cursor, "bannerUrl")), cursor.getString(v1.b_2.b(cursor, "description")), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "lastUpdateTime"))))));
    }
}
