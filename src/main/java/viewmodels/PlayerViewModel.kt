package viewmodels

import android.app.Application
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import app.preference.ObservedPreference
import com.libre.music.tube.R
import kotlinx.coroutines.flow.MutableStateFlow
import model.LyricsEntity
import models.PlaybackState
import playback.MediaSessionHolder

/** What the player views show, and the transport calls they make through the session's controller. */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val mediaMetadata = MutableStateFlow<MediaMetadataCompat?>(null)

    @JvmField
    val playbackState = MutableStateFlow(PlaybackState(PlaybackStateCompat.STATE_NONE, 0, 0, 0, null, 0L))

    @JvmField
    val queueTitle = MutableStateFlow<String?>(null)

    @JvmField
    val lyrics = MutableStateFlow<LyricsEntity?>(null)

    @JvmField
    val showLyrics = ObservedPreference(application, R.string.pref_show_lyrics, false)

    @JvmField
    val shuffleEnabled = ObservedPreference(application, R.string.pref_shuffle_enabled, false)

    companion object {
        @JvmStatic
        fun getTransportControls(): MediaControllerCompat.TransportControls? = MediaSessionHolder.mediaController?.transportControls

        /** Pauses while playing, plays otherwise. */
        @JvmStatic
        fun togglePlayPause() {
            val controller = MediaSessionHolder.mediaController ?: return
            if (controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                controller.transportControls.pause()
            } else {
                controller.transportControls.play()
            }
        }

        /** Repeat off, then all, then one, then off again. */
        @JvmStatic
        fun cycleRepeatMode() {
            val controller = MediaSessionHolder.mediaController ?: return
            controller.transportControls.setRepeatMode(
                when (controller.repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_NONE -> PlaybackStateCompat.REPEAT_MODE_ALL
                    PlaybackStateCompat.REPEAT_MODE_ALL -> PlaybackStateCompat.REPEAT_MODE_ONE
                    else -> PlaybackStateCompat.REPEAT_MODE_NONE
                }
            )
        }
    }
}
