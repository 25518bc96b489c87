/*
 * Mirrors the connected media controller into state flows that the player views collect. A
 * controller callback and updateState keep the metadata, playback state, queue, queue title and
 * active item current, and the lyrics flow follows the current media id into the database.
 * setController must be called before anything is followed; until then every flow holds its empty
 * default. The companion's transport helpers go through MediaSessionHolder or the session's player
 * instead, so they work without an instance.
 */
package viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import app.flow.SharedUtils.Companion.toMediaItem
import app.preference.ObservedPreference
import com.libre.music.tube.R
import com.torsanix.music.db.MusicDatabase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.LyricsEntity
import model.SongWithAlbum
import models.PlaybackState
import playback.MediaSessionHolder

/**
 * What the player views show, fed from the media session's controller (setController), and the transport calls
 * they make through it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val mediaMetadata = MutableStateFlow<MediaMetadataCompat?>(null)

    /**
     * Starts as STATE_NONE with zero modes, no error and no actions, which is the same snapshot
     * updateState builds when there is no controller.
     */
    @JvmField
    val playbackState = MutableStateFlow(PlaybackState(PlaybackStateCompat.STATE_NONE, 0, 0, 0, null, 0L))

    @JvmField
    val queueTitle = MutableStateFlow<String?>(null)

    @JvmField
    val queue = MutableStateFlow<List<MediaSessionCompat.QueueItem>>(emptyList())

    /**
     * Starts at UNKNOWN_ID and goes back to it whenever there is no playback state.
     */
    @JvmField
    val activeQueueItemId = MutableStateFlow(MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())

    /**
     * Main-thread scope that keeps lyrics collected eagerly; onCleared cancels it.
     */
    private val scope = MainScope()

    /** The saved lyrics of the current song. */
    @JvmField
    val lyrics: StateFlow<LyricsEntity?> = mediaMetadata
        .map { it?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }
        .distinctUntilChanged()
        .flatMapLatest { id -> if (id == null) flowOf(null) else MusicDatabase.getInstance(application).lyricsDao.observeById(id) }
        .stateIn(scope, SharingStarted.Eagerly, null)

    @JvmField
    val showLyrics = ObservedPreference(application, R.string.pref_show_lyrics, false)

    @JvmField
    val shuffleEnabled = ObservedPreference(application, R.string.pref_shuffle_enabled, false)

    private var controller: MediaControllerCompat? = null

    /**
     * Registered on a main-looper Handler, so every flow is written on the main thread.
     */
    private val callback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            mediaMetadata.value = metadata
        }

        // These three rebuild the whole snapshot from the controller instead of using their
        // argument, so the snapshot shows every current value, not only the one that changed.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = updateState()

        override fun onRepeatModeChanged(repeatMode: Int) = updateState()

        override fun onShuffleModeChanged(shuffleMode: Int) = updateState()

        override fun onQueueChanged(items: MutableList<MediaSessionCompat.QueueItem>?) {
            // A null queue becomes an empty list, so collectors never see null.
            queue.value = items ?: emptyList()
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            queueTitle.value = title?.toString()
        }
    }

    /** Follows this controller (null: none); MainActivity hands it over once connected. */
    fun setController(controller: MediaControllerCompat?) {
        // The old controller is unregistered first, so its later events can't overwrite the new
        // values.
        this.controller?.unregisterCallback(callback)
        this.controller = controller
        controller?.registerCallback(callback, Handler(Looper.getMainLooper()))
        // Seeded from the new controller so the flows show its values at once rather than after
        // its next change; a null controller resets them to their defaults.
        mediaMetadata.value = controller?.metadata
        queue.value = controller?.queue ?: emptyList()
        queueTitle.value = controller?.queueTitle?.toString()
        updateState()
    }

    private fun updateState() {
        val controller = controller
        val state = controller?.playbackState
        playbackState.value = PlaybackState(
            state?.state ?: PlaybackStateCompat.STATE_NONE,
            controller?.repeatMode ?: 0,
            controller?.shuffleMode ?: 0,
            state?.errorCode ?: 0,
            state?.errorMessage?.toString(),
            state?.actions ?: 0L,
        )
        activeQueueItemId.value = state?.activeQueueItemId ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()
    }

    /** The playing position in ms, advanced from the last state by the time since while playing. */
    fun currentPosition(): Long {
        val state = controller?.playbackState ?: return 0L
        if (state.state != PlaybackStateCompat.STATE_PLAYING) return state.position
        // Adds the time elapsed since the last update, scaled by speed. For example, position
        // 30000, updated at 1000, now 3000 and speed 1.0 give 32000; at speed 2.0 they give 34000.
        return state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
    }

    override fun onCleared() {
        // Unregisters the callback before the scope stops, so nothing writes to the flows after
        // clearing.
        setController(null)
        scope.cancel()
    }

    companion object {
        @JvmStatic
        fun getTransportControls(): MediaControllerCompat.TransportControls? = MediaSessionHolder.mediaController?.transportControls

        /** Pauses while playing, plays otherwise. */
        @JvmStatic
        fun togglePlayPause() {
            // Does nothing while no controller is connected.
            val controller = MediaSessionHolder.mediaController ?: return
            // Only STATE_PLAYING leads to pause; paused, buffering, stopped or a missing state all
            // call play.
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
            // REPEAT_MODE_ONE, and any other value such as group, goes back to none.
            controller.transportControls.setRepeatMode(
                when (controller.repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_NONE -> PlaybackStateCompat.REPEAT_MODE_ALL
                    PlaybackStateCompat.REPEAT_MODE_ALL -> PlaybackStateCompat.REPEAT_MODE_ONE
                    else -> PlaybackStateCompat.REPEAT_MODE_NONE
                }
            )
        }

        /**
         * What a tapped song row calls: plays the list from the song at index through the session's player. Shuffled
         * (the shuffle buttons of the list headers), the list plays in a random order with the session's shuffle on.
         */
        @JvmStatic
        @JvmOverloads
        fun playSongs(songs: List<SongWithAlbum>, index: Int, shuffle: Boolean = false) {
            // Uses the service's player directly, not the media controller, and does nothing
            // before the service has been created.
            val player = MediaSessionHolder.session.controller ?: return
            val items = songs.map { it.toMediaItem() }
            // Set before the items, so the new queue starts in the chosen shuffle mode.
            player.shuffleModeEnabled = shuffle
            // When shuffled, the list order is randomized and play starts at its first entry,
            // ignoring index. Otherwise, 5 songs with index 2 start at the third song, at 0 ms.
            player.setMediaItems(if (shuffle) items.shuffled() else items, if (shuffle) 0 else index, 0L)
            player.prepare()
            player.play()
        }
    }
}
