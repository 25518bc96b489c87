package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import binding.MiniPlayerBinding;
import model.ArtistEntity;
import model.SongEntity;
import model.SongWithAlbum;
import viewmodels.PlayerViewModel;

/** The player jobs, started as a user would: MainActivity, then a list of songs played from a tapped row. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity activity;

    private static SongWithAlbum song(String id, String title, int seconds) {
        LocalDateTime now = LocalDateTime.now();
        SongEntity song = new SongEntity(id, title, seconds, null, null, null, false, 0L, false, 0, now, now);
        return new SongWithAlbum(song, Collections.singletonList(new ArtistEntity("a-" + id, "Artist " + id, null, null, null, now, now)), null, null);
    }

    private static final List<SongWithAlbum> SONGS = Arrays.asList(song("s1", "First", 185), song("s2", "Second", 3723), song("s3", "Third", 60));

    @Before
    public void startWithSongTapped() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PlayerViewModel.playSongs(SONGS, 1);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeDatabase() {
        if (MusicDatabase.instance != null) {
            MusicDatabase.instance.close();
            MusicDatabase.instance = null;
        }
    }

    @Test
    public void miniPlayerShowsTheSongAndPlayPausePausesAndPlays() {
        View root = ((android.view.ViewGroup) activity.findViewById(R.id.mini_player)).getChildAt(0);
        MiniPlayerBinding mini = (MiniPlayerBinding) root.getTag(R.id.dataBinding);
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("Second", mini.titleView.getText().toString());
        assertEquals("Artist s2", mini.artistView.getText().toString());
        assertTrue(mini.playPauseButton.isSelected());
        mini.playPauseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!mini.playPauseButton.isSelected());
        mini.playPauseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(mini.playPauseButton.isSelected());
    }
}
