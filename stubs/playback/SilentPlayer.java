// Stands for the audio output and the streams behind a song id (a device and a server not rebuilt here): a player built
// on ExoPlayer's SimpleBasePlayer that keeps the playlist, the current item, play/pause, repeat, shuffle and the
// position (advancing by the clock while playing), and plays no sound.
package playback;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import models.SongItem;

public final class SilentPlayer extends SimpleBasePlayer {
    private final List<MediaItemData> playlist = new ArrayList<>();
    private int index;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private long positionMs;
    private long positionSetAt = SystemClock.elapsedRealtime();

    public SilentPlayer(Looper looper) {
        super(looper);
    }

    private boolean advancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private long position() {
        // The position grows with the clock even past the item's duration, because this player
        // never ends an item, moves on to the next one or reaches STATE_ENDED, which ExoPlayer
        // does at the end of a track.
        return positionMs + (advancing() ? SystemClock.elapsedRealtime() - positionSetAt : 0L);
    }

    private void setPosition(long position) {
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(new Commands.Builder().addAllCommands().build())
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(playlist.isEmpty() ? STATE_IDLE : playbackState)
                .setRepeatMode(repeatMode)
                .setShuffleModeEnabled(shuffleModeEnabled)
                .setPlaylist(playlist)
                .setCurrentMediaItemIndex(playlist.isEmpty() ? C.INDEX_UNSET : index)
                .setContentPositionMs(this::position)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        playlist.clear();
        for (MediaItem item : mediaItems) {
            Object tag = item.localConfiguration != null ? item.localConfiguration.tag : null;
            long durationUs = tag instanceof SongItem ? ((SongItem) tag).getDuration() * 1_000_000L : C.TIME_UNSET;
            playlist.add(new MediaItemData.Builder(new Object()).setMediaItem(item).setDurationUs(durationUs).build());
        }
        index = startIndex == C.INDEX_UNSET ? 0 : startIndex;
        setPosition(startPositionMs == C.TIME_UNSET ? 0L : startPositionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        setPosition(position());
        // Goes to STATE_READY at once with no STATE_BUFFERING, and with an empty playlist getState
        // still reports STATE_IDLE, where ExoPlayer would report STATE_ENDED.
        playbackState = STATE_READY;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        setPosition(position());
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET) index = mediaItemIndex;
        setPosition(positionMs == C.TIME_UNSET ? 0L : positionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetShuffleModeEnabled(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        setPosition(position());
        playbackState = STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        return Futures.immediateVoidFuture();
    }
}
