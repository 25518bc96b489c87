/*
 * Robolectric test application: it clears state shared between tests, starts the playback service,
 * and makes a bind to that service return the service's own binder.
 */
package com.torsanix.music;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.media.MediaBrowserServiceCompat;

import org.robolectric.Robolectric;

import playback.PlaybackService;

/**
 * The application under Robolectric (which takes Test + the manifest's application class): as Android would, binds a
 * connection to the playback service to that service.
 */
public final class TestApp extends App {
    @Override
    public void onCreate() {
        // Each test has a new application and data folder: the database of an earlier test is not handed out.
        if (com.torsanix.music.db.MusicDatabase.instance != null) {
            com.torsanix.music.db.MusicDatabase.instance.close();
            com.torsanix.music.db.MusicDatabase.instance = null;
        }
        // Clears the shared media session state before super.onCreate, so app startup never sees a
        // session from an earlier test.
        MediaSessionLink.LinkedSession.reset();
        super.onCreate();
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        // Registers the binder that onBind returns for the media browser action. A bindService to
        // PlaybackService then reaches this same running service.
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PlaybackService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }
}
