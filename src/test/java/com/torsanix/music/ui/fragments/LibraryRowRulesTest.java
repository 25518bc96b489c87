/*
 * Checks the data-binding rules of single library rows and two screens' argument classes, without
 * any activity. Rows are inflated with a themed inflater, given an item, and bound at once with
 * executePendingBindings. Before each test, Coil's global image loader is swapped for a proxy that
 * records the last request passed to enqueue. That lets a test read the placeholder a row chose
 * without loading any image.
 */
package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import app.playlist.PlaylistItem;
import app.playlist.PlaylistTrack;
import app.ui.args.ArtistSongsFragmentArgs;
import app.ui.args.PlaylistSongsFragmentArgs;
import app.ui.binding.PlaylistItemBinding;
import app.ui.binding.TrackItemBindingImpl;

import com.libre.music.tube.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.SongEntity;
import model.SongWithAlbum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the library rows and screen arguments rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRowRulesTest {
    /**
     * Wraps the application in the app theme, so inflation resolves attributes against it as it
     * would inside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));

    /**
     * A one-element array so the lambda can store into it; each enqueue overwrites the earlier
     * request.
     */
    private final ImageRequest[] enqueued = new ImageRequest[1];

    @Before
    public void keepImageRequests() {
        // Every ImageLoader method on the proxy returns null; enqueue also records its
        // ImageRequest argument.
        Coil.setImageLoader((ImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ImageLoader.class},
                (proxy, method, args) -> { if (method.getName().equals("enqueue")) enqueued[0] = (ImageRequest) args[0]; return null; }));
    }

    /**
     * Builds a song row titled Title whose only varying input is state. It has no artists, no
     * album and no thumbnail URL.
     */
    private TrackItemBindingImpl song(int state) {
        TrackItemBindingImpl row = DataBindingUtil.inflate(inflater, R.layout.item_song, null, false);
        row.setItem(new SongWithAlbum(new SongEntity("s", "Title", 1, null, null, null, false, 0, false, state, null, null), Collections.emptyList(), null, null));
        // Bindings are applied later by default, so this forces them now; otherwise the views
        // would still hold their inflated defaults.
        row.executePendingBindings();
        return row;
    }

    @Test
    public void songRowShowsTheDownloadStateAndThePlaceholder() {
        // State 3 shows only the offline icon, states 1 and 2 show only an indeterminate progress
        // indicator, and state 0 shows neither.
        TrackItemBindingImpl downloaded = song(3);
        assertEquals(View.VISIBLE, downloaded.offlineIcon.getVisibility());
        assertEquals(View.GONE, downloaded.loadingContainer.getVisibility());
        for (int state : new int[]{1, 2}) {
            TrackItemBindingImpl loading = song(state);
            assertEquals(View.GONE, loading.offlineIcon.getVisibility());
            assertEquals(View.VISIBLE, loading.loadingContainer.getVisibility());
            assertTrue(loading.progressIndicator.isIndeterminate());
        }
        TrackItemBindingImpl plain = song(0);
        assertEquals(View.GONE, plain.offlineIcon.getVisibility());
        assertEquals(View.GONE, plain.loadingContainer.getVisibility());
        assertEquals("Title", plain.titleView.getText().toString());
        // No thumbnail URL: the music-note placeholder shows.
        assertNotNull(enqueued[0].getPlaceholder());
    }

    /**
     * Builds a playlist row named Mix from an author, its own thumbnail URL, a song count and the
     * list of song thumbnails for the mosaic.
     */
    private PlaylistItemBinding playlist(String author, String thumbnailUrl, int songCount, List<String> thumbnails) {
        PlaylistItemBinding row = DataBindingUtil.inflate(inflater, R.layout.item_playlist, null, false);
        row.setItem(new PlaylistItem(new PlaylistTrack("p", "Mix", author, null, null, thumbnailUrl, null, null), songCount, thumbnails));
        row.executePendingBindings();
        return row;
    }

    @Test
    public void playlistRowShowsTheCountOrAuthorAndTheMosaicOnlyWithoutItsOwnThumbnail() {
        // No author and no own thumbnail: the subtitle falls back to the count, in the singular
        // for 1, and four thumbnails show the mosaic up to its third badge.
        PlaylistItemBinding mosaic = playlist(null, null, 1, Arrays.asList("a", "b", "c", "d"));
        assertEquals("Mix", mosaic.title.getText().toString());
        assertEquals("1 song", mosaic.subtitle.getText().toString());
        assertEquals(View.VISIBLE, mosaic.badgeThree.getVisibility());

        // An author replaces the count in the subtitle, and an own thumbnail hides the mosaic even
        // though two thumbnails are given.
        PlaylistItemBinding own = playlist("Someone", "http://x/p.jpg", 4, Arrays.asList("a", "b"));
        assertEquals("Someone", own.subtitle.getText().toString());
        assertEquals(View.GONE, own.badgeOne.getVisibility());

        // One thumbnail is too few for the mosaic, and a count of 7 takes the plural form.
        PlaylistItemBinding single = playlist(null, null, 7, Collections.singletonList("a"));
        assertEquals("7 songs", single.subtitle.getText().toString());
        assertEquals(View.GONE, single.badgeOne.getVisibility());
    }

    @Test
    public void argsRefuseAMissingKeyAndANullValue() {
        // A missing key and a key present with a null value must both throw
        // IllegalArgumentException, for each argument class.
        assertThrows(IllegalArgumentException.class, () -> ArtistSongsFragmentArgs.fromBundle(new Bundle()));
        Bundle nullArtist = new Bundle();
        nullArtist.putString("artistId", null);
        assertThrows(IllegalArgumentException.class, () -> ArtistSongsFragmentArgs.fromBundle(nullArtist));
        assertThrows(IllegalArgumentException.class, () -> PlaylistSongsFragmentArgs.fromBundle(new Bundle()));
        Bundle nullPlaylist = new Bundle();
        nullPlaylist.putString("playlistId", null);
        assertThrows(IllegalArgumentException.class, () -> PlaylistSongsFragmentArgs.fromBundle(nullPlaylist));
        Bundle playlist = new Bundle();
        playlist.putString("playlistId", "p1");
        // A valid id comes through fromBundle and toBundle unchanged.
        assertEquals("p1", PlaylistSongsFragmentArgs.fromBundle(playlist).toBundle().getString("playlistId"));
    }
}
