package models

/**
 * The app's snapshot of the session's PlaybackStateCompat: state (0 none, 2 paused, 3 playing, 6 buffering,
 * 7 error), repeat and shuffle mode, the error and the allowed actions.
 */
data class PlaybackState(
    @JvmField val state: Int,
    @JvmField val repeatMode: Int,
    @JvmField val shuffleMode: Int,
    @JvmField val errorCode: Int,
    @JvmField val errorMessage: String?,
    @JvmField val actions: Long,
)
