/*
 * Backs the music database with Room by declaring twelve tables and two views, opening and
 * checking the SQLite file, and handing out one lazily built DAO for each data area. Room asks
 * this class for an invalidation tracker and an open helper. The helper's delegate creates the
 * schema on a new file, drops it on destructive migration, turns on foreign keys at each open and
 * compares every table and view with the expected shape. The tracker's table list, the CREATE and
 * DROP statements, the validation blocks, the version number and the identity hash all describe
 * one schema and must change together. DAO getters use this database instance as their lock and
 * cache each DAO in a volatile field.
 */
package com.torsanix.music.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ArtistDao;
import dao.ArtistDaoImpl;
import app.db.query.DownloadDao;
import app.db.query.DownloadDaoImpl;
import dao.FormatDao;
import dao.FormatDaoImpl;
import app.db.query.LyricsDao;
import app.db.query.LyricsDaoImpl;
import dao.PlaylistDao;
import dao.PlaylistDaoImpl;
import dao.SearchHistoryDao;
import dao.SearchHistoryDaoImpl;
import dao.AlbumDao;
import dao.AlbumDaoImpl;
import dao.SongDao;
import dao.SongDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migrations.LatestSchemaMigration;
import migrations.OlderSchemaMigration;

import outlines.Outlines;


/**
 * Fills in the abstract hooks of MusicDatabase and RoomDatabase: change tracking, schema creation
 * and checking, the migration list, converter requirements and DAO access.
 */
public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * Each DAO field starts null and is set once by its getter below. Being volatile lets the
     * unlocked first check in a getter see an instance that another thread built completely inside
     * the lock.
     */
    public volatile AlbumDaoImpl albumDao;

    public volatile ArtistDaoImpl artistDao;

    public volatile SongDaoImpl songDao;

    public volatile FormatDaoImpl formatDao;

    public volatile DownloadDaoImpl downloadDao;

    public volatile PlaylistDaoImpl playlistDao;

    public volatile SearchHistoryDaoImpl searchHistoryDao;

    public volatile LyricsDaoImpl lyricsDao;

    /**
     * Tells Room which tables can be observed. The twelve names at the end are every table created
     * in createAllTables, and a write to any of them marks queries that read it as stale. The
     * shadow table map is empty because no FTS table is declared.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Maps each view to the table it reads, so Room can turn an observer of a view into an
        // observer of its base table. Changes to song_artist_map then reach observers of
        // sorted_song_artist_map, and changes to playlist_song_map reach
        // playlist_song_map_preview.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        HashSet<String> _set = new HashSet<String>(1);
        _set.add("song_artist_map");
        _viewTables.put("sorted_song_artist_map", _set);
        HashSet<String> _set_1 = new HashSet<String>(1);
        _set_1.add("playlist_song_map");
        _viewTables.put("playlist_song_map_preview", _set_1);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song","artist","album","playlist","song_artist_map","song_album_map","album_artist_map","playlist_song_map","download","search_history","format","lyrics");
    }

    /**
     * Builds the SQLite open helper that drives the delegate below. On first access Room compares
     * the file's stored version and identity hash with the values given here, then creates,
     * migrates or only validates the file.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema steps for the tables and views listed in createInvalidationTracker(). One method
        // creates them, one drops them, one runs on open and one compares the stored schema with
        // the expected one.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            // Runs only on a file that has no schema yet. It passes the statements to
            // Outlines.execSQL in batches: the four entity tables, the three keyed map tables and
            // their indices, playlist_song_map, the standalone tables, and then the two views and
            // Room's bookkeeping table. The CREATE VIEW statements have no IF NOT EXISTS, so they
            // expect the views to be absent.
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The song table keeps albumId and albumName as plain nullable columns with no
                // foreign key. The enforced link between songs and albums lives in song_album_map.
                Outlines.execSQL(_db, "CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `download_state` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `modify_date` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `bannerUrl` TEXT, `description` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT, `authorId` TEXT, `year` INTEGER, `thumbnailUrl` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                Outlines.execSQL(_db, "CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The column names `order` and `index` are SQL keywords, so they are always quoted
                // with backticks. `index` in song_album_map is nullable, while `order` in
                // album_artist_map and `position` in song_artist_map are NOT NULL.
                Outlines.execSQL(_db, "CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)", "CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)");
                // playlist_song_map has its own AUTOINCREMENT id and no unique pair on playlistId
                // and songId. The same song can therefore appear in one playlist several times,
                // each row with its own position, and deleting either the playlist or the song
                // cascades to those rows.
                Outlines.execSQL(_db, "CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)");
                // download has an INTEGER primary key without AUTOINCREMENT and no foreign key, so
                // its songId is not checked against song and deleting a song leaves download rows
                // in place. The unique index on search_history.query makes a second identical
                // query string a constraint conflict, and the insert's outcome then depends on the
                // conflict strategy the DAO uses.
                Outlines.execSQL(_db, "CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER NOT NULL, `songId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)", "CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))");
                // sorted_song_artist_map returns map rows ordered by position.
                // playlist_song_map_preview keeps rows whose position is at most 3: a playlist
                // with positions 0 to 5 contributes positions 0, 1, 2 and 3, which is four rows.
                // room_master_table is created last to hold the identity hash.
                Outlines.execSQL(_db, "CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Room reads row 42 back on later opens. This hash must equal the first hash
                    // passed to RoomOpenHelper below, or the stored schema is treated as a
                    // different one.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe70b678dc51b8cad5fd1cb4eadbb95d')");
            }

            // Room calls this when it rebuilds the file instead of migrating it. After the drops,
            // each registered callback gets onDestructiveMigration, and a null callback list skips
            // that loop.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Every table created in the create step is dropped here, then both views. Keep
                // this list in step with the CREATE statements and the names in
                // createInvalidationTracker().
                Outlines.execSQL(_db, "DROP TABLE IF EXISTS `song`", "DROP TABLE IF EXISTS `artist`", "DROP TABLE IF EXISTS `album`", "DROP TABLE IF EXISTS `playlist`");
                Outlines.execSQL(_db, "DROP TABLE IF EXISTS `song_artist_map`", "DROP TABLE IF EXISTS `song_album_map`", "DROP TABLE IF EXISTS `album_artist_map`", "DROP TABLE IF EXISTS `playlist_song_map`");
                Outlines.execSQL(_db, "DROP TABLE IF EXISTS `download`", "DROP TABLE IF EXISTS `search_history`", "DROP TABLE IF EXISTS `format`", "DROP TABLE IF EXISTS `lyrics`");
                // The views are dropped by name with IF EXISTS, so a file where they were never
                // created still passes this step.
                _db.execSQL("DROP VIEW IF EXISTS `sorted_song_artist_map`");
                _db.execSQL("DROP VIEW IF EXISTS `playlist_song_map_preview`");
                final List<? extends RoomDatabase.Callback> _callbacks = MusicDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file. Its only job is to hand the fresh database
            // to registered callbacks, and it does nothing when the callback list is null.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = MusicDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished. The steps prepare
            // the connection before user callbacks run, so those callbacks see foreign keys on and
            // tracking set up.
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Stores the open handle on the RoomDatabase instance, so later work on this
                // database uses this connection.
                MusicDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for this connection, using the table and view names
                // given in createInvalidationTracker.
                MusicDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = MusicDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // No step is needed after migrations have run.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops any FTS content sync triggers before migrations change tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks the tables in creation order, then the two views, and stops at the first
            // mismatch. A mismatch returns false with a message naming the table, its entity
            // class, the expected description and the found description. Only when all twelve
            // tables and both views match does it return true, and Room rejects the database on a
            // false result.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each Column holds the name, declared type, NOT NULL flag, position in the
                // primary key (0 when outside it) and a null default. Here id is key column 1 and
                // the rest are 0. Nullable columns such as thumbnailUrl carry false as the third
                // argument, matching the missing NOT NULL in the SQL.
                final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(12);
                _columnsSong.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("download_state", new TableInfo.Column("download_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSong.put("modify_date", new TableInfo.Column("modify_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // song declares no foreign keys or indices, so both sets are empty. An index added
                // to the SQL alone would need a matching entry here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSong = new TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong);
                // TableInfo.read takes the live schema of this table from the file. The equality
                // test compares its columns, foreign keys and indices with the expected shape
                // built above.
                final TableInfo _existingSong = TableInfo.read(_db, "song");
                if (!_infoSong.equals(_existingSong)) {
                    // The message text only helps diagnosis; the false flag is what stops the
                    // open.
                    return new RoomOpenHelper.ValidationResult(false, "song(com.torsanix.music.db.entities.SongEntity).\n"
                            + " Expected:\n" + _infoSong + "\n"
                            + " Found:\n" + _existingSong);
                }
                // artist has seven columns, and id is the only key column. Only thumbnailUrl,
                // bannerUrl and description may be null.
                final HashMap<String, TableInfo.Column> _columnsArtist = new HashMap<String, TableInfo.Column>(7);
                _columnsArtist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("bannerUrl", new TableInfo.Column("bannerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsArtist.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysArtist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesArtist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArtist = new TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
                final TableInfo _existingArtist = TableInfo.read(_db, "artist");
                if (!_infoArtist.equals(_existingArtist)) {
                    return new RoomOpenHelper.ValidationResult(false, "artist(com.torsanix.music.db.entities.ArtistEntity).\n"
                            + " Expected:\n" + _infoArtist + "\n"
                            + " Found:\n" + _existingArtist);
                }
                // In album, year and thumbnailUrl are the only nullable columns. songCount and
                // duration are NOT NULL integers.
                final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(8);
                _columnsAlbum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("songCount", new TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbum.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbum = new TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final TableInfo _existingAlbum = TableInfo.read(_db, "album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    return new RoomOpenHelper.ValidationResult(false, "album(com.torsanix.music.db.entities.AlbumEntity).\n"
                            + " Expected:\n" + _infoAlbum + "\n"
                            + " Found:\n" + _existingAlbum);
                }
                // playlist allows null author, authorId, year and thumbnailUrl, matching its
                // CREATE statement. It has no keys besides id and no indices.
                final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(8);
                _columnsPlaylist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylist.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist(com.torsanix.music.db.entities.PlaylistEntity).\n"
                            + " Expected:\n" + _infoPlaylist + "\n"
                            + " Found:\n" + _existingPlaylist);
                }
                // The key positions follow PRIMARY KEY(`songId`, `artistId`) in the CREATE
                // statement: songId is 1, artistId is 2 and position is 0. Reordering the key
                // columns in the SQL requires the same change here.
                final HashMap<String, TableInfo.Column> _columnsSongArtistMap = new HashMap<String, TableInfo.Column>(3);
                _columnsSongArtistMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSongArtistMap.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSongArtistMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSongArtistMap = new HashSet<TableInfo.ForeignKey>(2);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. CASCADE and NO ACTION must
                // match the SQL clauses exactly.
                _foreignKeysSongArtistMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                _foreignKeysSongArtistMap.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSongArtistMap = new HashSet<TableInfo.Index>(2);
                // Each Index holds a name, a uniqueness flag, its columns and their sort order.
                // The names must equal those in the CREATE INDEX statements, so renaming an index
                // in one place only fails validation.
                _indicesSongArtistMap.add(new TableInfo.Index("index_song_artist_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                _indicesSongArtistMap.add(new TableInfo.Index("index_song_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                final TableInfo _infoSongArtistMap = new TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap);
                final TableInfo _existingSongArtistMap = TableInfo.read(_db, "song_artist_map");
                if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "song_artist_map(com.torsanix.music.db.entities.SongArtistMap).\n"
                            + " Expected:\n" + _infoSongArtistMap + "\n"
                            + " Found:\n" + _existingSongArtistMap);
                }
                // Uses the same key numbering as song_artist_map, with songId at 1 and albumId at
                // 2. `index` is the only nullable column, so its flag is false.
                final HashMap<String, TableInfo.Column> _columnsSongAlbumMap = new HashMap<String, TableInfo.Column>(3);
                _columnsSongAlbumMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSongAlbumMap.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSongAlbumMap.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSongAlbumMap = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysSongAlbumMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                _foreignKeysSongAlbumMap.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesSongAlbumMap = new HashSet<TableInfo.Index>(2);
                _indicesSongAlbumMap.add(new TableInfo.Index("index_song_album_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                _indicesSongAlbumMap.add(new TableInfo.Index("index_song_album_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                final TableInfo _infoSongAlbumMap = new TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap);
                final TableInfo _existingSongAlbumMap = TableInfo.read(_db, "song_album_map");
                if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "song_album_map(com.torsanix.music.db.entities.SongAlbumMap).\n"
                            + " Expected:\n" + _infoSongAlbumMap + "\n"
                            + " Found:\n" + _existingSongAlbumMap);
                }
                // The key is albumId at 1 and artistId at 2. `order` is NOT NULL and outside the
                // key, so its position is 0.
                final HashMap<String, TableInfo.Column> _columnsAlbumArtistMap = new HashMap<String, TableInfo.Column>(3);
                _columnsAlbumArtistMap.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbumArtistMap.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAlbumArtistMap.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumArtistMap = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysAlbumArtistMap.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                _foreignKeysAlbumArtistMap.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesAlbumArtistMap = new HashSet<TableInfo.Index>(2);
                _indicesAlbumArtistMap.add(new TableInfo.Index("index_album_artist_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                _indicesAlbumArtistMap.add(new TableInfo.Index("index_album_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                final TableInfo _infoAlbumArtistMap = new TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap);
                final TableInfo _existingAlbumArtistMap = TableInfo.read(_db, "album_artist_map");
                if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "album_artist_map(com.torsanix.music.db.entities.AlbumArtistMap).\n"
                            + " Expected:\n" + _infoAlbumArtistMap + "\n"
                            + " Found:\n" + _existingAlbumArtistMap);
                }
                // Only id is in the primary key here, at position 1. playlistId and songId carry 0
                // even though both are NOT NULL and indexed.
                final HashMap<String, TableInfo.Column> _columnsPlaylistSongMap = new HashMap<String, TableInfo.Column>(4);
                _columnsPlaylistSongMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylistSongMap.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylistSongMap.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlaylistSongMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistSongMap = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysPlaylistSongMap.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("id")));
                _foreignKeysPlaylistSongMap.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesPlaylistSongMap = new HashSet<TableInfo.Index>(2);
                _indicesPlaylistSongMap.add(new TableInfo.Index("index_playlist_song_map_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                _indicesPlaylistSongMap.add(new TableInfo.Index("index_playlist_song_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                final TableInfo _infoPlaylistSongMap = new TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap);
                final TableInfo _existingPlaylistSongMap = TableInfo.read(_db, "playlist_song_map");
                if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist_song_map(com.torsanix.music.db.entities.PlaylistSongMap).\n"
                            + " Expected:\n" + _infoPlaylistSongMap + "\n"
                            + " Found:\n" + _existingPlaylistSongMap);
                }
                // download has no foreign keys or indices, matching its bare CREATE TABLE, and id
                // is key column 1.
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(2);
                _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final TableInfo _existingDownload = TableInfo.read(_db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.torsanix.music.db.entities.DownloadEntity).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
                // true marks the index as unique, matching CREATE UNIQUE INDEX. Changing the
                // uniqueness on only one side fails validation.
                _indicesSearchHistory.add(new TableInfo.Index("index_search_history_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.torsanix.music.db.entities.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // sampleRate and loudnessDb are the two nullable columns in format. loudnessDb is
                // REAL, the only floating-point column in the schema.
                final HashMap<String, TableInfo.Column> _columnsFormat = new HashMap<String, TableInfo.Column>(8);
                _columnsFormat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("itag", new TableInfo.Column("itag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("codecs", new TableInfo.Column("codecs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("sampleRate", new TableInfo.Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormat.put("loudnessDb", new TableInfo.Column("loudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormat = new TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat);
                final TableInfo _existingFormat = TableInfo.read(_db, "format");
                if (!_infoFormat.equals(_existingFormat)) {
                    return new RoomOpenHelper.ValidationResult(false, "format(com.torsanix.music.db.entities.FormatEntity).\n"
                            + " Expected:\n" + _infoFormat + "\n"
                            + " Found:\n" + _existingFormat);
                }
                // lyrics is keyed by a text id, and both of its columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsLyrics = new HashMap<String, TableInfo.Column>(2);
                _columnsLyrics.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLyrics.put("lyrics", new TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLyrics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLyrics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLyrics = new TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics);
                final TableInfo _existingLyrics = TableInfo.read(_db, "lyrics");
                if (!_infoLyrics.equals(_existingLyrics)) {
                    return new RoomOpenHelper.ValidationResult(false, "lyrics(com.torsanix.music.db.entities.LyricsEntity).\n"
                            + " Expected:\n" + _infoLyrics + "\n"
                            + " Found:\n" + _existingLyrics);
                }
                // A view is checked by its name and its stored CREATE VIEW text. The string must
                // therefore match the statement in createAllTables character for character, so
                // changing one without the other fails validation.
                final ViewInfo _infoSortedSongArtistMap = new ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                final ViewInfo _existingSortedSongArtistMap = ViewInfo.read(_db, "sorted_song_artist_map");
                if (!_infoSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
                    return new RoomOpenHelper.ValidationResult(false, "sorted_song_artist_map(com.torsanix.music.db.entities.SortedSongArtistMap).\n"
                            + " Expected:\n" + _infoSortedSongArtistMap + "\n"
                            + " Found:\n" + _existingSortedSongArtistMap);
                }
                final ViewInfo _infoPlaylistSongMapPreview = new ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
                final ViewInfo _existingPlaylistSongMapPreview = ViewInfo.read(_db, "playlist_song_map_preview");
                if (!_infoPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist_song_map_preview(com.torsanix.music.db.entities.PlaylistSongMapPreview).\n"
                            + " Expected:\n" + _infoPlaylistSongMapPreview + "\n"
                            + " Found:\n" + _existingPlaylistSongMapPreview);
                }
                // Reached only when every table and view above matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fe70b678dc51b8cad5fd1cb4eadbb95d", "bfb5acc0b45b613fc46008f396f44e5a");
        // A context is required to build the platform configuration. A null context stops here
        // with IllegalArgumentException, while the name is passed on as given.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The helper factory comes from the configuration, so whichever SQLite backend the builder
        // chose opens the file with the callback above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns the two migration objects in a fixed order and never reads the spec map passed in.
     * This fits the empty set of required specs below.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.<Migration>asList(new OlderSchemaMigration(), new LatestSchemaMigration());
    }

    /**
     * No auto-migration here needs a spec supplied by the caller, so this set stays empty.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Maps each of the eight DAO interfaces to an empty converter list, so Room expects no type
     * converter for any of them. A DAO that starts to use a converter needs that converter class
     * listed here.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AlbumDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ArtistDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SongDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FormatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LyricsDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Calling this throws UnsupportedOperationException instead of emptying the tables.
        throw new UnsupportedOperationException();
    }

    /**
     * Uses double-checked creation. Once the DAO exists, the unlocked read returns it at once;
     * otherwise the second check under the database lock keeps two threads that both saw null from
     * building two instances. Each DAO receives this database, so its queries share the same
     * connection and tracker.
     */
    @Override
    public final SongDao getSongDao() {
        if (songDao != null) {
            return songDao;
        } else {
            synchronized(this) {
                if(songDao == null) {
                    songDao = new SongDaoImpl(this);
                }
                return songDao;
            }
        }
    }

    /**
     * Follows the same lock-and-recheck pattern as getSongDao, so every caller shares one artist
     * DAO bound to this database.
     */
    @Override
    public final ArtistDao getArtistDao() {
        if (artistDao != null) {
            return artistDao;
        } else {
            synchronized(this) {
                if(artistDao == null) {
                    artistDao = new ArtistDaoImpl(this);
                }
                return artistDao;
            }
        }
    }

    /**
     * The download DAO is built once under the lock, and later calls return the cached field
     * without locking.
     */
    @Override
    public final DownloadDao getDownloadDao() {
        if (downloadDao != null) {
            return downloadDao;
        } else {
            synchronized(this) {
                if(downloadDao == null) {
                    downloadDao = new DownloadDaoImpl(this);
                }
                return downloadDao;
            }
        }
    }

    /**
     * The lazy creation matches the other getters. The search history DAO works against the table
     * whose unique query index appears in the schema above.
     */
    @Override
    public final SearchHistoryDao getSearchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return searchHistoryDao;
            }
        }
    }

    /**
     * The lyrics DAO is created once on first use under the database lock, and the volatile field
     * serves every later call.
     */
    @Override
    public final LyricsDao getLyricsDao() {
        if (lyricsDao != null) {
            return lyricsDao;
        } else {
            synchronized(this) {
                if(lyricsDao == null) {
                    lyricsDao = new LyricsDaoImpl(this);
                }
                return lyricsDao;
            }
        }
    }

    /**
     * The format DAO is cached the same way. The inner null check matters when two threads reach
     * the synchronized block together.
     */
    @Override
    public final FormatDao getFormatDao() {
        if (formatDao != null) {
            return formatDao;
        } else {
            synchronized(this) {
                if(formatDao == null) {
                    formatDao = new FormatDaoImpl(this);
                }
                return formatDao;
            }
        }
    }

    /**
     * Same double-checked creation as getSongDao, for the playlist DAO.
     */
    @Override
    public final PlaylistDao getPlaylistDao() {
        if (playlistDao != null) {
            return playlistDao;
        } else {
            synchronized(this) {
                if(playlistDao == null) {
                    playlistDao = new PlaylistDaoImpl(this);
                }
                return playlistDao;
            }
        }
    }

    /**
     * Same double-checked creation as getSongDao, for the album DAO.
     */
    @Override
    public final AlbumDao getAlbumDao() {
        if (albumDao != null) {
            return albumDao;
        } else {
            synchronized(this) {
                if(albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }
}
