/*
 * Keeps app-wide static handles to the playback service: a browser connection, the media
 * controller it yields, and the shared Session. connect always drops any earlier connection first,
 * so at most one browser is held at a time.
 */
package playback;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import media.Session;

/**
 * Holds the controller of the playback service's media session while the app is connected to it (MainActivity
 * connects on start and drops it on stop), and the session's player.
 */
public final class MediaSessionHolder {
    public static MediaControllerCompat mediaController;
    public static final Session session = new Session();
    private static MediaBrowserCompat mediaBrowser;

    /** Connects to the playback service; onConnected runs once mediaController is set. */
    public static void connect(Context context, Runnable onConnected) {
        disconnect();
        MediaBrowserCompat browser = new MediaBrowserCompat(context, new ComponentName(context, PlaybackService.class),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        // This reads the field, which connect sets before it calls
                        // browser.connect(), so the field is in place when this runs.
                        mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                        onConnected.run();
                    }
                }, null);
        mediaBrowser = browser;
        browser.connect();
    }

    public static void disconnect() {
        if (mediaBrowser != null) mediaBrowser.disconnect();
        // Both handles are cleared even when no browser was held, so callers see null right after
        // this call.
        mediaBrowser = null;
        mediaController = null;
    }
}
