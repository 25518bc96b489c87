package playback;

import android.support.v4.media.session.MediaControllerCompat;

/** Holds the controller of the playback service's media session while the app is connected to it. */
public final class MediaSessionHolder {
    public static MediaControllerCompat mediaController;
}
