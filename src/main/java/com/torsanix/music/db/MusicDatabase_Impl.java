package com.torsanix.music.db;

import android.content.Context;
import android.support.v4.media.session.e_2;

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

import t1.a0;
import t1.m_2;
import t1.p_2;

/**
 * Describes a schema of twelve tables and two views, checks a stored database against it, and
 * hands out one lazily created instance of each DAO.
 */
public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * The DAO fields are volatile so that the unlocked first read in each getter sees a fully
     * constructed instance once another thread has assigned it.
     */
    public volatile AlbumDaoImpl settingsDao;

    public volatile ArtistDaoImpl artistDao;

    public volatile SongDaoImpl songDao;

    public volatile FormatDaoImpl formatDao;

    public volatile DownloadDaoImpl downloadDao;

    public volatile PlaylistDaoImpl playlistSongMapDao;

    public volatile SearchHistoryDaoImpl searchHistoryDao;

    public volatile LyricsDaoImpl lyricsDao;

    @Override
    public final p_2 e() {
        // No table in this schema uses shadow tables, so this map stays empty.
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        // Each view is keyed to the one table its SQL selects from: sorted_song_artist_map reads
        // song_artist_map, and playlist_song_map_preview reads playlist_song_map. Update this map
        // when a view is added or its FROM clause changes.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        HashSet<String> _set = new HashSet<String>(1);
        _set.add("song_artist_map");
        _viewTables.put("sorted_song_artist_map", _set);
        HashSet<String> _set_1 = new HashSet<String>(1);
        _set_1.add("playlist_song_map");
        _viewTables.put("playlist_song_map_preview", _set_1);
        // These twelve names are the tables created in the create step, in the same order. Views
        // are not listed here. A new table needs an entry here, a CREATE statement, a DROP
        // statement and a validation block.
        return new p_2(this, _shadowTablesMap, _viewTables, "song","artist","album","playlist","song_artist_map","song_album_map","album_artist_map","playlist_song_map","download","search_history","format","lyrics");
    }

    @Override
    public final x1.c_2 f(m_2 configuration) {
        // Schema steps for the tables and views listed in e(). One method creates them, one drops
        // them, one runs on open and one compares the stored schema with the expected one.
        final t1.b0_2 _openCallback = new t1.b0_2(configuration, new t1.b0_2.a_2(4) {
            @Override
            public void a(final y1.a_2 _db) {
                // song.albumId is a plain column with no foreign key. Deleting an album does not
                // clear it, unlike the song_album_map rows, which cascade.
                e_2.c(_db, "CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `download_state` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `modify_date` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `bannerUrl` TEXT, `description` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT, `authorId` TEXT, `year` INTEGER, `thumbnailUrl` TEXT, `createDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite primary key lets a song list a given artist only once, so
                // inserting a duplicate pair violates the key. The position column orders artists
                // only through the sorted view.
                e_2.c(_db, "CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                e_2.c(_db, "CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)", "CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)", "CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)");
                // playlist_song_map gets a surrogate AUTOINCREMENT id and has no unique constraint
                // on playlistId and songId. The same song can therefore appear more than once in a
                // playlist.
                e_2.c(_db, "CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)", "CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)", "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)");
                // The download table has no foreign key to song. Deleting a song leaves its
                // download rows, and songId may name a song that is not in the table. The unique
                // index on search_history rejects a second row with the same query text.
                e_2.c(_db, "CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER NOT NULL, `songId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)", "CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))");
                // Unlike the tables, the two views have no IF NOT EXISTS, so running this step on
                // a database that already holds them fails. The preview view has no LIMIT, so it
                // returns every row with position 3 or less, including rows that share a position.
                e_2.c(_db, "CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // INSERT OR REPLACE keeps at most one row with id 42, so creating the schema
                    // again overwrites the stored hash instead of adding a second row. This hash
                    // literal is the same string as the first hash passed after this callback
                    // object; change both together.
                    _db.G("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe70b678dc51b8cad5fd1cb4eadbb95d')");
            }

            @Override
            public void b(final y1.a_2 _db) {
                // Every table created in the create step is dropped here, then both views. Keep
                // this list in step with the CREATE statements and the names in e().
                e_2.c(_db, "DROP TABLE IF EXISTS `song`", "DROP TABLE IF EXISTS `artist`", "DROP TABLE IF EXISTS `album`", "DROP TABLE IF EXISTS `playlist`");
                e_2.c(_db, "DROP TABLE IF EXISTS `song_artist_map`", "DROP TABLE IF EXISTS `song_album_map`", "DROP TABLE IF EXISTS `album_artist_map`", "DROP TABLE IF EXISTS `playlist_song_map`");
                e_2.c(_db, "DROP TABLE IF EXISTS `download`", "DROP TABLE IF EXISTS `search_history`", "DROP TABLE IF EXISTS `format`", "DROP TABLE IF EXISTS `lyrics`");
                _db.G("DROP VIEW IF EXISTS `sorted_song_artist_map`");
                _db.G("DROP VIEW IF EXISTS `playlist_song_map_preview`");
                final List<? extends a0.b_2> _callbacks = MusicDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (a0.b_2 _callback : _callbacks) {
                        // the callback's hook does nothing here; only the callback itself is checked
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void c() {
                final List<? extends a0.b_2> _callbacks = MusicDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (a0.b_2 _callback : _callbacks) {
                        // the callback's hook does nothing here; only the callback itself is checked
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void d(final y1.a_2 _db) {
                MusicDatabase_Impl.this.a = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so the ON
                // DELETE CASCADE clauses in the map tables only take effect after this statement.
                // It runs before the registered callbacks get the database, so any rows they
                // delete already cascade.
                _db.G("PRAGMA foreign_keys = ON");
                MusicDatabase_Impl.this.l(_db);
                final List<? extends a0.b_2> _callbacks = MusicDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (a0.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(final y1.a_2 _db) {
                v1.c_2.a(_db);
            }

            // Validates the twelve tables in the order they are created, then the two views. It
            // reports success only when all fourteen match.
            @Override
            public t1.b0_2.b_2 g(final y1.a_2 _db) {
                final HashMap<String, v1.d_2.a_2> _columnsSong = new HashMap<String, v1.d_2.a_2>(12);
                // In each entry, true marks a NOT NULL column and false marks a nullable one. For
                // example, thumbnailUrl and albumId are nullable in the CREATE statement and use
                // false here.
                _columnsSong.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsSong.put("title", new v1.d_2.a_2(0, "title", "TEXT", null, true, 1));
                _columnsSong.put("duration", new v1.d_2.a_2(0, "duration", "INTEGER", null, true, 1));
                _columnsSong.put("thumbnailUrl", new v1.d_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1));
                _columnsSong.put("albumId", new v1.d_2.a_2(0, "albumId", "TEXT", null, false, 1));
                _columnsSong.put("albumName", new v1.d_2.a_2(0, "albumName", "TEXT", null, false, 1));
                _columnsSong.put("liked", new v1.d_2.a_2(0, "liked", "INTEGER", null, true, 1));
                _columnsSong.put("totalPlayTime", new v1.d_2.a_2(0, "totalPlayTime", "INTEGER", null, true, 1));
                _columnsSong.put("isTrash", new v1.d_2.a_2(0, "isTrash", "INTEGER", null, true, 1));
                _columnsSong.put("download_state", new v1.d_2.a_2(0, "download_state", "INTEGER", null, true, 1));
                _columnsSong.put("create_date", new v1.d_2.a_2(0, "create_date", "INTEGER", null, true, 1));
                _columnsSong.put("modify_date", new v1.d_2.a_2(0, "modify_date", "INTEGER", null, true, 1));
                // The song table is created with no foreign keys or indices, so both expected sets
                // are empty. Adding either in the CREATE statement needs a matching entry here, or
                // validation fails.
                final HashSet<v1.d_2.b_2> _foreignKeysSong = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesSong = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoSong = new v1.d_2("song", _columnsSong, _foreignKeysSong, _indicesSong);
                final v1.d_2 _existingSong = v1.d_2.a(_db, "song");
                // Checking stops at the first table that differs, so later tables are not
                // compared. The failure text names the entity class and shows both the expected
                // and the found description.
                if (!_infoSong.equals(_existingSong)) {
                    return new t1.b0_2.b_2(false, "song(com.torsanix.music.db.entities.SongEntity).\n"
                            + " Expected:\n" + _infoSong + "\n"
                            + " Found:\n" + _existingSong);
                }
                final HashMap<String, v1.d_2.a_2> _columnsArtist = new HashMap<String, v1.d_2.a_2>(7);
                _columnsArtist.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsArtist.put("name", new v1.d_2.a_2(0, "name", "TEXT", null, true, 1));
                _columnsArtist.put("thumbnailUrl", new v1.d_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1));
                _columnsArtist.put("bannerUrl", new v1.d_2.a_2(0, "bannerUrl", "TEXT", null, false, 1));
                _columnsArtist.put("description", new v1.d_2.a_2(0, "description", "TEXT", null, false, 1));
                _columnsArtist.put("createDate", new v1.d_2.a_2(0, "createDate", "INTEGER", null, true, 1));
                _columnsArtist.put("lastUpdateTime", new v1.d_2.a_2(0, "lastUpdateTime", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysArtist = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesArtist = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoArtist = new v1.d_2("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
                final v1.d_2 _existingArtist = v1.d_2.a(_db, "artist");
                if (!_infoArtist.equals(_existingArtist)) {
                    return new t1.b0_2.b_2(false, "artist(com.torsanix.music.db.entities.ArtistEntity).\n"
                            + " Expected:\n" + _infoArtist + "\n"
                            + " Found:\n" + _existingArtist);
                }
                final HashMap<String, v1.d_2.a_2> _columnsAlbum = new HashMap<String, v1.d_2.a_2>(8);
                _columnsAlbum.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsAlbum.put("title", new v1.d_2.a_2(0, "title", "TEXT", null, true, 1));
                _columnsAlbum.put("year", new v1.d_2.a_2(0, "year", "INTEGER", null, false, 1));
                _columnsAlbum.put("thumbnailUrl", new v1.d_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1));
                _columnsAlbum.put("songCount", new v1.d_2.a_2(0, "songCount", "INTEGER", null, true, 1));
                _columnsAlbum.put("duration", new v1.d_2.a_2(0, "duration", "INTEGER", null, true, 1));
                _columnsAlbum.put("createDate", new v1.d_2.a_2(0, "createDate", "INTEGER", null, true, 1));
                _columnsAlbum.put("lastUpdateTime", new v1.d_2.a_2(0, "lastUpdateTime", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysAlbum = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesAlbum = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoAlbum = new v1.d_2("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final v1.d_2 _existingAlbum = v1.d_2.a(_db, "album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    return new t1.b0_2.b_2(false, "album(com.torsanix.music.db.entities.AlbumEntity).\n"
                            + " Expected:\n" + _infoAlbum + "\n"
                            + " Found:\n" + _existingAlbum);
                }
                final HashMap<String, v1.d_2.a_2> _columnsPlaylist = new HashMap<String, v1.d_2.a_2>(8);
                _columnsPlaylist.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsPlaylist.put("name", new v1.d_2.a_2(0, "name", "TEXT", null, true, 1));
                _columnsPlaylist.put("author", new v1.d_2.a_2(0, "author", "TEXT", null, false, 1));
                _columnsPlaylist.put("authorId", new v1.d_2.a_2(0, "authorId", "TEXT", null, false, 1));
                _columnsPlaylist.put("year", new v1.d_2.a_2(0, "year", "INTEGER", null, false, 1));
                _columnsPlaylist.put("thumbnailUrl", new v1.d_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1));
                _columnsPlaylist.put("createDate", new v1.d_2.a_2(0, "createDate", "INTEGER", null, true, 1));
                _columnsPlaylist.put("lastUpdateTime", new v1.d_2.a_2(0, "lastUpdateTime", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysPlaylist = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesPlaylist = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoPlaylist = new v1.d_2("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                final v1.d_2 _existingPlaylist = v1.d_2.a(_db, "playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new t1.b0_2.b_2(false, "playlist(com.torsanix.music.db.entities.PlaylistEntity).\n"
                            + " Expected:\n" + _infoPlaylist + "\n"
                            + " Found:\n" + _existingPlaylist);
                }
                // The leading numbers follow PRIMARY KEY(`songId`, `artistId`) in the CREATE
                // statement: songId is 1, artistId is 2 and position is 0. Reordering the key
                // columns in the SQL requires the same change here.
                final HashMap<String, v1.d_2.a_2> _columnsSongArtistMap = new HashMap<String, v1.d_2.a_2>(3);
                _columnsSongArtistMap.put("songId", new v1.d_2.a_2(1, "songId", "TEXT", null, true, 1));
                _columnsSongArtistMap.put("artistId", new v1.d_2.a_2(2, "artistId", "TEXT", null, true, 1));
                _columnsSongArtistMap.put("position", new v1.d_2.a_2(0, "position", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysSongArtistMap = new HashSet<v1.d_2.b_2>(2);
                _foreignKeysSongArtistMap.add(new v1.d_2.b_2("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                _foreignKeysSongArtistMap.add(new v1.d_2.b_2("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                final HashSet<v1.d_2.d_3> _indicesSongArtistMap = new HashSet<v1.d_2.d_3>(2);
                _indicesSongArtistMap.add(new v1.d_2.d_3("index_song_artist_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                _indicesSongArtistMap.add(new v1.d_2.d_3("index_song_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                final v1.d_2 _infoSongArtistMap = new v1.d_2("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap);
                final v1.d_2 _existingSongArtistMap = v1.d_2.a(_db, "song_artist_map");
                if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
                    return new t1.b0_2.b_2(false, "song_artist_map(com.torsanix.music.db.entities.SongArtistMap).\n"
                            + " Expected:\n" + _infoSongArtistMap + "\n"
                            + " Found:\n" + _existingSongArtistMap);
                }
                final HashMap<String, v1.d_2.a_2> _columnsSongAlbumMap = new HashMap<String, v1.d_2.a_2>(3);
                _columnsSongAlbumMap.put("songId", new v1.d_2.a_2(1, "songId", "TEXT", null, true, 1));
                _columnsSongAlbumMap.put("albumId", new v1.d_2.a_2(2, "albumId", "TEXT", null, true, 1));
                // The `index` column is declared without NOT NULL in the CREATE statement, so it
                // is the only nullable map column. This entry uses false to match.
                _columnsSongAlbumMap.put("index", new v1.d_2.a_2(0, "index", "INTEGER", null, false, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysSongAlbumMap = new HashSet<v1.d_2.b_2>(2);
                _foreignKeysSongAlbumMap.add(new v1.d_2.b_2("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                _foreignKeysSongAlbumMap.add(new v1.d_2.b_2("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                final HashSet<v1.d_2.d_3> _indicesSongAlbumMap = new HashSet<v1.d_2.d_3>(2);
                _indicesSongAlbumMap.add(new v1.d_2.d_3("index_song_album_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                _indicesSongAlbumMap.add(new v1.d_2.d_3("index_song_album_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                final v1.d_2 _infoSongAlbumMap = new v1.d_2("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap);
                final v1.d_2 _existingSongAlbumMap = v1.d_2.a(_db, "song_album_map");
                if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
                    return new t1.b0_2.b_2(false, "song_album_map(com.torsanix.music.db.entities.SongAlbumMap).\n"
                            + " Expected:\n" + _infoSongAlbumMap + "\n"
                            + " Found:\n" + _existingSongAlbumMap);
                }
                final HashMap<String, v1.d_2.a_2> _columnsAlbumArtistMap = new HashMap<String, v1.d_2.a_2>(3);
                _columnsAlbumArtistMap.put("albumId", new v1.d_2.a_2(1, "albumId", "TEXT", null, true, 1));
                _columnsAlbumArtistMap.put("artistId", new v1.d_2.a_2(2, "artistId", "TEXT", null, true, 1));
                _columnsAlbumArtistMap.put("order", new v1.d_2.a_2(0, "order", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysAlbumArtistMap = new HashSet<v1.d_2.b_2>(2);
                _foreignKeysAlbumArtistMap.add(new v1.d_2.b_2("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                _foreignKeysAlbumArtistMap.add(new v1.d_2.b_2("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                final HashSet<v1.d_2.d_3> _indicesAlbumArtistMap = new HashSet<v1.d_2.d_3>(2);
                _indicesAlbumArtistMap.add(new v1.d_2.d_3("index_album_artist_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                _indicesAlbumArtistMap.add(new v1.d_2.d_3("index_album_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                final v1.d_2 _infoAlbumArtistMap = new v1.d_2("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap);
                final v1.d_2 _existingAlbumArtistMap = v1.d_2.a(_db, "album_artist_map");
                if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
                    return new t1.b0_2.b_2(false, "album_artist_map(com.torsanix.music.db.entities.AlbumArtistMap).\n"
                            + " Expected:\n" + _infoAlbumArtistMap + "\n"
                            + " Found:\n" + _existingAlbumArtistMap);
                }
                final HashMap<String, v1.d_2.a_2> _columnsPlaylistSongMap = new HashMap<String, v1.d_2.a_2>(4);
                // The AUTOINCREMENT keyword does not appear in this description. Only type, NOT
                // NULL and key position are listed for id.
                _columnsPlaylistSongMap.put("id", new v1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsPlaylistSongMap.put("playlistId", new v1.d_2.a_2(0, "playlistId", "TEXT", null, true, 1));
                _columnsPlaylistSongMap.put("songId", new v1.d_2.a_2(0, "songId", "TEXT", null, true, 1));
                _columnsPlaylistSongMap.put("position", new v1.d_2.a_2(0, "position", "INTEGER", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysPlaylistSongMap = new HashSet<v1.d_2.b_2>(2);
                _foreignKeysPlaylistSongMap.add(new v1.d_2.b_2("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("id")));
                _foreignKeysPlaylistSongMap.add(new v1.d_2.b_2("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                final HashSet<v1.d_2.d_3> _indicesPlaylistSongMap = new HashSet<v1.d_2.d_3>(2);
                _indicesPlaylistSongMap.add(new v1.d_2.d_3("index_playlist_song_map_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                _indicesPlaylistSongMap.add(new v1.d_2.d_3("index_playlist_song_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                final v1.d_2 _infoPlaylistSongMap = new v1.d_2("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap);
                final v1.d_2 _existingPlaylistSongMap = v1.d_2.a(_db, "playlist_song_map");
                if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
                    return new t1.b0_2.b_2(false, "playlist_song_map(com.torsanix.music.db.entities.PlaylistSongMap).\n"
                            + " Expected:\n" + _infoPlaylistSongMap + "\n"
                            + " Found:\n" + _existingPlaylistSongMap);
                }
                final HashMap<String, v1.d_2.a_2> _columnsDownload = new HashMap<String, v1.d_2.a_2>(2);
                _columnsDownload.put("id", new v1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsDownload.put("songId", new v1.d_2.a_2(0, "songId", "TEXT", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysDownload = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesDownload = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoDownload = new v1.d_2("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final v1.d_2 _existingDownload = v1.d_2.a(_db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new t1.b0_2.b_2(false, "download(com.torsanix.music.db.entities.DownloadEntity).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                final HashMap<String, v1.d_2.a_2> _columnsSearchHistory = new HashMap<String, v1.d_2.a_2>(2);
                _columnsSearchHistory.put("id", new v1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsSearchHistory.put("query", new v1.d_2.a_2(0, "query", "TEXT", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysSearchHistory = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesSearchHistory = new HashSet<v1.d_2.d_3>(1);
                // The true flag matches CREATE UNIQUE INDEX in the create step. The non-unique map
                // indices use false.
                _indicesSearchHistory.add(new v1.d_2.d_3("index_search_history_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
                final v1.d_2 _infoSearchHistory = new v1.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final v1.d_2 _existingSearchHistory = v1.d_2.a(_db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new t1.b0_2.b_2(false, "search_history(com.torsanix.music.db.entities.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, v1.d_2.a_2> _columnsFormat = new HashMap<String, v1.d_2.a_2>(8);
                _columnsFormat.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsFormat.put("itag", new v1.d_2.a_2(0, "itag", "INTEGER", null, true, 1));
                _columnsFormat.put("mimeType", new v1.d_2.a_2(0, "mimeType", "TEXT", null, true, 1));
                _columnsFormat.put("codecs", new v1.d_2.a_2(0, "codecs", "TEXT", null, true, 1));
                _columnsFormat.put("bitrate", new v1.d_2.a_2(0, "bitrate", "INTEGER", null, true, 1));
                _columnsFormat.put("sampleRate", new v1.d_2.a_2(0, "sampleRate", "INTEGER", null, false, 1));
                _columnsFormat.put("contentLength", new v1.d_2.a_2(0, "contentLength", "INTEGER", null, true, 1));
                _columnsFormat.put("loudnessDb", new v1.d_2.a_2(0, "loudnessDb", "REAL", null, false, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysFormat = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesFormat = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoFormat = new v1.d_2("format", _columnsFormat, _foreignKeysFormat, _indicesFormat);
                final v1.d_2 _existingFormat = v1.d_2.a(_db, "format");
                if (!_infoFormat.equals(_existingFormat)) {
                    return new t1.b0_2.b_2(false, "format(com.torsanix.music.db.entities.FormatEntity).\n"
                            + " Expected:\n" + _infoFormat + "\n"
                            + " Found:\n" + _existingFormat);
                }
                final HashMap<String, v1.d_2.a_2> _columnsLyrics = new HashMap<String, v1.d_2.a_2>(2);
                _columnsLyrics.put("id", new v1.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsLyrics.put("lyrics", new v1.d_2.a_2(0, "lyrics", "TEXT", null, true, 1));
                final HashSet<v1.d_2.b_2> _foreignKeysLyrics = new HashSet<v1.d_2.b_2>(0);
                final HashSet<v1.d_2.d_3> _indicesLyrics = new HashSet<v1.d_2.d_3>(0);
                final v1.d_2 _infoLyrics = new v1.d_2("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics);
                final v1.d_2 _existingLyrics = v1.d_2.a(_db, "lyrics");
                if (!_infoLyrics.equals(_existingLyrics)) {
                    return new t1.b0_2.b_2(false, "lyrics(com.torsanix.music.db.entities.LyricsEntity).\n"
                            + " Expected:\n" + _infoLyrics + "\n"
                            + " Found:\n" + _existingLyrics);
                }
                // Keep this SQL identical to the CREATE VIEW statement in the create step. If the
                // two texts differ, a freshly created database can fail this check.
                final v1.e_2 _infoSortedSongArtistMap = new v1.e_2("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                final v1.e_2 _existingSortedSongArtistMap = v1.e_2.a(_db, "sorted_song_artist_map");
                if (!_infoSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
                    return new t1.b0_2.b_2(false, "sorted_song_artist_map(com.torsanix.music.db.entities.SortedSongArtistMap).\n"
                            + " Expected:\n" + _infoSortedSongArtistMap + "\n"
                            + " Found:\n" + _existingSortedSongArtistMap);
                }
                // The expected text includes WHERE position <= 3. Changing the preview size means
                // changing both this string and the create statement.
                final v1.e_2 _infoPlaylistSongMapPreview = new v1.e_2("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
                final v1.e_2 _existingPlaylistSongMapPreview = v1.e_2.a(_db, "playlist_song_map_preview");
                if (!_infoPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
                    return new t1.b0_2.b_2(false, "playlist_song_map_preview(com.torsanix.music.db.entities.PlaylistSongMapPreview).\n"
                            + " Expected:\n" + _infoPlaylistSongMapPreview + "\n"
                            + " Found:\n" + _existingPlaylistSongMapPreview);
                }
                return new t1.b0_2.b_2(true, null);
            }
        }, "fe70b678dc51b8cad5fd1cb4eadbb95d", "bfb5acc0b45b613fc46008f396f44e5a");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected here, before any open helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final x1.c_2.b_2 _sqliteConfig = new x1.c_2.b_2(_context, _name, _openCallback, false);
        final x1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<u1.b_2> g() {
        return Arrays.<u1.b_2>asList(new OlderSchemaMigration(), new LatestSchemaMigration());
    }

    @Override
    public final Set<Class<? extends u1.a_2>> h() {
        // Returns a new, empty set on each call.
        return new HashSet<Class<? extends u1.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Every DAO with a getter below has an entry here, and each list is empty. A new DAO
        // getter needs its own entry.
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

    /**
     * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists. The
     * second null check, made while holding the lock on this database object, makes sure
     * concurrent first calls build only one SongDaoImpl.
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
     * Same double-checked creation as getSongDao, for the artist DAO.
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
     * Same double-checked creation as getSongDao, for the download DAO.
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
     * Same double-checked creation as getSongDao, for the search history DAO.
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
     * Same double-checked creation as getSongDao, for the lyrics DAO.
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
     * Same double-checked creation as getSongDao, for the format DAO.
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
        if (playlistSongMapDao != null) {
            return playlistSongMapDao;
        } else {
            synchronized(this) {
                if(playlistSongMapDao == null) {
                    playlistSongMapDao = new PlaylistDaoImpl(this);
                }
                return playlistSongMapDao;
            }
        }
    }

    /**
     * Same double-checked creation as getSongDao, for the album DAO.
     */
    @Override
    public final AlbumDao getAlbumDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new AlbumDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }
}
