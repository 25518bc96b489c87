/*
 * Runs a media browser service whose session mirrors one player. The connector turns session
 * commands into player calls, builds the queue from the player's timeline and builds metadata from
 * the current item's tag through describe and metadataOf. The player is also published through
 * MediaSessionHolder.session, so in-app code can drive it directly. Browsing offers one root and
 * no children.
 */
package playback;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

import java.util.ArrayList;
import java.util.List;

import app.flow.SharedUtils;
import models.SongItem;

/**
 * The playback service: a media session joined to the player through ExoPlayer's MediaSessionConnector, the queue
 * through its timeline queue navigator and the metadata from each media item's tag (a SongItem).
 */
public final class PlaybackService extends MediaBrowserServiceCompat {
    private MediaSessionCompat mediaSession;
    private Player player;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new SilentPlayer(Looper.getMainLooper());
        // Published before the session exists, so playSongs can reach the player as soon as the
        // service is created.
        MediaSessionHolder.session.setController(player);
        mediaSession = new MediaSessionCompat(this, "PlaybackService");
        // MediaSessionHolder's browser receives this token on connect and uses it to build its
        // controller.
        setSessionToken(mediaSession.getSessionToken());
        MediaSessionConnector connector = new MediaSessionConnector(mediaSession);
        connector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @NonNull
            @Override
            public MediaDescriptionCompat getMediaDescription(@NonNull Player player, int windowIndex) {
                return describe(player.getMediaItemAt(windowIndex));
            }
        });
        connector.setMediaMetadataProvider(player -> metadataOf(player.getCurrentMediaItem()));
        // The player is attached only after the navigator and the metadata provider are set.
        connector.setPlayer(player);
        mediaSession.setActive(true);
    }

    @Override
    public void onDestroy() {
        // Cleared first, so playSongs returns early instead of reaching a player that is being
        // released.
        MediaSessionHolder.session.setController(null);
        mediaSession.release();
        player.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Every parent id, root included, gets an empty list.
        result.sendResult(new ArrayList<>());
    }

    /**
     * When the tag gives no SongItem, the description carries only the media id.
     */
    static MediaDescriptionCompat describe(MediaItem item) {
        SongItem song = SharedUtils.toSongItem(item);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(item.mediaId);
        if (song != null) {
            builder.setTitle(song.getTitle()).setSubtitle(artistsOf(song));
            if (song.getThumbnailUrl() != null) builder.setIconUri(android.net.Uri.parse(song.getThumbnailUrl()));
        }
        return builder.build();
    }

    static MediaMetadataCompat metadataOf(MediaItem item) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // No current item, or no SongItem for it, yields empty metadata.
        SongItem song = item != null ? SharedUtils.toSongItem(item) : null;
        if (song != null) {
            // Duration is multiplied by 1000, so a duration of 215 becomes 215000, the
            // milliseconds the duration key expects.
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getId())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistsOf(song))
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song.getThumbnailUrl())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration() * 1000L);
        }
        return builder.build();
    }

    private static String artistsOf(SongItem song) {
        StringBuilder names = new StringBuilder();
        for (SongItem.Artist artist : song.getArtists()) {
            // Joins the names with ", ": artists A and B give "A, B", and an empty list gives an
            // empty string.
            names.append(names.length() > 0 ? ", " : "").append(artist.getName());
        }
        return names.toString();
    }
}
