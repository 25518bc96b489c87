/*
 * Tests the Room database: schema creation and cascades, migration and validation from older
 * versions, the download and lyrics DAOs, and the repository's relation queries. Suspend DAO calls
 * run from Java through await, which blocks on runBlocking. sql opens the singleton's writable
 * database, and that open is where creation, migration and schema checks happen. reopenAt and
 * close drop the singleton so the next getInstance opens afresh, and close also runs after every
 * test.
 */
package com.torsanix.music.db;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.query.DownloadDao;
import app.db.query.LyricsDao;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import model.AlbumWithSongs;
import model.DownloadItem;
import model.LyricsEntity;
import model.SongWithAlbum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.LocalRepository;

@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A suspend call made from Java. */
    interface Suspend<T> {
        /**
         * The Java form of a Kotlin suspend function: the continuation comes last, and the call
         * may return a suspension marker instead of a T, hence the Object return type.
         */
        Object run(Continuation<? super T> continuation);
    }

    private static <T> T await(Suspend<T> call) throws InterruptedException {
        // runBlocking blocks the calling thread until the suspend call completes, then returns its
        // value. The lambda is the block, taking the coroutine scope and its continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.run(c));
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return await(c -> FlowKt.first(flow, c));
    }

    private SupportSQLiteDatabase sql() {
        // Getting the writable database is what opens the file, so errors at open time surface
        // here rather than in getInstance.
        return MusicDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
    }

    private static int count(SupportSQLiteDatabase db, String query) {
        // Expects the query to return at least one row. The result is the first column of that
        // row, as with COUNT(*).
        try (Cursor cursor = db.query(query)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** An open database set back to the given version, after the statements. */
    private void reopenAt(int version, String... statements) {
        SupportSQLiteDatabase db = sql();
        for (String statement : statements) {
            db.execSQL(statement);
        }
        // Setting the version back makes the next open run the migrations from that version over
        // the changed schema.
        db.setVersion(version);
        // Closing and dropping the singleton forces getInstance to open the database anew.
        close();
    }

    @After
    public void close() {
        if (MusicDatabase.instance != null) {
            MusicDatabase.instance.close();
            MusicDatabase.instance = null;
        }
    }

    @Test
    public void opensOnceWithSchemaAndCascades() {
        assertSame(MusicDatabase.getInstance(context), MusicDatabase.getInstance(context));
        SupportSQLiteDatabase db = sql();
        // Leaving out the Android, Room and SQLite bookkeeping tables makes 12 count only the
        // app's own tables.
        assertEquals(12, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')"));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'view'"));
        // Values follow column order: song has 12 columns, artist 7 and the map 3. A change to
        // those tables needs these inserts updated.
        db.execSQL("INSERT INTO song VALUES ('s1', 'One', 60, NULL, NULL, NULL, 0, 0, 0, 0, 0, 0)");
        db.execSQL("INSERT INTO artist VALUES ('a1', 'A', NULL, NULL, NULL, 0, 0)");
        db.execSQL("INSERT INTO song_artist_map VALUES ('s1', 'a1', 0)");
        db.execSQL("DELETE FROM song WHERE id = 's1'");
        // Deleting the song removed its artist mapping, which needs the map's foreign key to
        // cascade and foreign keys to be enforced.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM song_artist_map"));
    }

    @Test
    public void migratesOlderSchema() throws Exception {
        // At version 2 the lyrics and download tables are absent, so reopening must create both
        // through migration.
        reopenAt(2, "DROP TABLE lyrics", "DROP TABLE download");
        LyricsDao dao = MusicDatabase.getInstance(context).getLyricsDao();
        await(c -> dao.insert(new LyricsEntity("s1", "la"), c));
        assertEquals(Boolean.TRUE, await(c -> dao.existsById("s1", c)));
        assertEquals(0, count(sql(), "SELECT COUNT(*) FROM download"));
    }

    @Test
    public void schemaMismatchFailsWithExpectedFound() {
        // At version 3 a download table with the wrong columns already exists, and the test
        // expects validation to reject it with Room's Expected/Found message.
        reopenAt(3, "DROP TABLE lyrics", "DROP TABLE download", "CREATE TABLE download (id INTEGER NOT NULL PRIMARY KEY, songId TEXT)");
        IllegalStateException e = assertThrows(IllegalStateException.class, this::sql);
        assertTrue(e.getMessage(), e.getMessage().contains("download(com.torsanix.music.db.entities.DownloadEntity).\n Expected:\n"));
        assertTrue(e.getMessage().contains("\n Found:\n"));
    }

    @Test
    public void downloads() throws Exception {
        DownloadDao dao = MusicDatabase.getInstance(context).getDownloadDao();
        await(c -> dao.insert(new DownloadItem(7, "s1"), c));
        // A second row with id 7 must fail, so insert does not replace an existing row.
        assertThrows(SQLiteConstraintException.class, () -> await(c -> dao.insert(new DownloadItem(7, "s2"), c)));
        assertEquals("s1", ((DownloadItem) await(c -> dao.findById(7, c))).songId);
        await(c -> dao.deleteById(7, c));
        assertNull(await(c -> dao.findById(7, c)));
    }

    @Test
    public void lyricsUpsertReemits() throws Exception {
        LyricsDao dao = MusicDatabase.getInstance(context).getLyricsDao();
        List<LyricsEntity> seen = new CopyOnWriteArrayList<>();
        // The collector runs on its own thread because await blocks until the flow ends, which
        // happens only after three emissions.
        Thread collector = new Thread(() -> {
            try {
                // take(3) ends collection after the initial value and two upserts, which lets the
                // thread finish.
                await(c -> FlowKt.take(dao.observeById("s1"), 3).collect((value, c2) -> {
                    seen.add(value);
                    return Unit.INSTANCE;
                }, c));
            } catch (InterruptedException ignored) {
            }
        });
        collector.start();
        waitFor(seen, 1);
        // The first emission is null because no lyrics row exists yet for s1.
        assertNull(seen.get(0));
        await(c -> dao.upsert(new LyricsEntity("s1", "first"), c));
        waitFor(seen, 2);
        // Upserting an existing id replaces the row, and the observed flow emits again.
        await(c -> dao.upsert(new LyricsEntity("s1", "second"), c));
        waitFor(seen, 3);
        // The join is bounded, and if the third emission never came, waitFor has already failed.
        collector.join(5000);
        assertEquals("first", seen.get(1).lyrics);
        assertEquals("second", seen.get(2).lyrics);
    }

    private static void waitFor(List<?> list, int size) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 s in all. It then checks the exact size, so
        // extra emissions fail too.
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
        }
        assertEquals(size, list.size());
    }

    @Test
    public void relationQueries() throws Exception {
        SupportSQLiteDatabase db = sql();
        db.execSQL("INSERT INTO artist VALUES ('a1', 'A', NULL, NULL, NULL, 0, 0), ('a2', 'B', NULL, NULL, NULL, 0, 0)");
        db.execSQL("INSERT INTO album VALUES ('al1', 'Album', 2001, NULL, 2, 120, 0, 0)");
        db.execSQL("INSERT INTO song VALUES ('s1', 'One', 60, NULL, 'al1', 'Album', 0, 0, 0, 0, 1000, 0), ('s2', 'Two', 60, NULL, NULL, NULL, 1, 0, 0, 0, 2000, 0)");
        // The asserts below expect s1's artists in order of this third value: a2 has 0 and a1 has
        // 1, so B comes before A.
        db.execSQL("INSERT INTO song_artist_map VALUES ('s1', 'a1', 1), ('s1', 'a2', 0), ('s2', 'a1', 0)");
        // Here s2 has 0 and s1 has 1, and the album's songs are expected to come back as s2 and
        // then s1.
        db.execSQL("INSERT INTO song_album_map VALUES ('s1', 'al1', 1), ('s2', 'al1', 0)");
        db.execSQL("INSERT INTO playlist VALUES ('p1', 'List', NULL, NULL, NULL, NULL, 0, 0)");
        // The positions put s2 first in the playlist, and s1 keeps position 1.
        db.execSQL("INSERT INTO playlist_song_map (playlistId, songId, position) VALUES ('p1', 's1', 1), ('p1', 's2', 0)");
        LocalRepository repository = new LocalRepository(context);

        // first takes the flow's current value once. The full song list is expected to start with
        // s2.
        List<SongWithAlbum> songs = first(repository.getAllSongs());
        assertEquals("s2", songs.get(0).song.id);
        assertEquals("B", songs.get(1).artists.get(0).name);
        assertEquals("A", songs.get(1).artists.get(1).name);
        assertEquals(Integer.valueOf(2001), songs.get(1).album.year);
        assertEquals(2, first(repository.getArtistSongs("a1")).size());
        assertEquals(1, first(repository.getArtistSongs("a2")).size());

        AlbumWithSongs album = first(repository.getAlbumWithSongs("al1")).get(0);
        assertEquals("s2", album.songs.get(0).id);
        assertEquals("s1", album.songs.get(1).id);
        assertEquals(2, first(repository.getAllAlbums()).get(0).songs.size());

        List<SongWithAlbum> playlist = first(repository.getPlaylistSongs("p1"));
        assertEquals("s2", playlist.get(0).song.id);
        assertEquals(Integer.valueOf(1), playlist.get(1).position);
        // The same playlist query written by hand, with p1 bound as its argument. Both joined
        // songs come back.
        List<SongWithAlbum> paged = await(c -> repository.database.getSongDao().getPlaylistSongs(new SimpleSQLiteQuery("SELECT song.*, position FROM playlist_song_map JOIN song ON song.id = songId WHERE playlistId = ?", new Object[]{"p1"}), c));
        assertEquals(2, paged.size());
    }
}
