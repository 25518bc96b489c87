/*
 * Builds the player sheet from two data-binding layouts stacked in a vertical LinearLayout, both
 * bound to the activity-scoped player view model. Coroutines on the view lifecycle collect the
 * queue, the active queue id, the lyrics and the metadata, and poll the position every half
 * second. Commands go through the static transport controls or the media session's controller. The
 * liked flag and library additions are written with raw SQL on the database's open helper.
 */
package com.torsanix.music.ui.fragments

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.SharedUtils
import app.flow.SharedUtils.Companion.toSongItem
import app.ui.binding.PlayerBinding
import app.ui.binding.PlayerQueueBindingImpl
import app.ui.binding.QueueItemBinding
import app.util.TimeFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.libre.music.tube.R
import com.torsanix.music.db.MusicDatabase
import com.torsanix.music.ui.fragments.dialogs.SongMenu
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.MediaMetadata
import viewmodels.PlayerViewModel

/**
 * The player sheet (bottom_controls_sheet, landscape too) with the queue (queue_sheet) under it. Besides what the
 * bindings do, it moves the slider and position with the playing position and seeks, toggles the song's liked
 * column and the show-lyrics preference, shows the saved lyrics and runs the queue's rows and buttons.
 */
class PlayerFragment : BottomSheetDialogFragment() {
    /**
     * Set at the start of onCreateView, so both are usable only after it.
     */
    lateinit var player: PlayerBinding
    lateinit var queue: PlayerQueueBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[PlayerViewModel::class.java]
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        // The mapper gives PlayerBindingLandImpl for the landscape layout and PlayerBindingImpl otherwise.
        player = DataBindingUtil.inflate(inflater, R.layout.bottom_controls_sheet, root, false)
        queue = DataBindingUtil.inflate(inflater, R.layout.queue_sheet, root, false)
        val height = resources.displayMetrics.heightPixels
        // Each part is as tall as the screen, so the root is twice the screen height and the queue
        // begins one screen below the top.
        root.addView(player.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        root.addView(queue.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        // Both bindings use the activity as lifecycle owner for their own observations.
        for (binding in listOf(player, queue)) binding.lifecycleOwner = requireActivity()
        player.setViewModel(viewModel)
        queue.setViewModel(viewModel)

        player.progressSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {
                // Seeks only on release, to the slider's value, which is in the units of the
                // position the loop below writes; dragging alone doesn't seek.
                PlayerViewModel.getTransportControls()?.seekTo(slider.value.toLong())
            }
        })
        player.favoriteButton.setOnClickListener { toggleLiked(viewModel) }
        player.cardViewContainer.setOnClickListener {
            // Writes the inverse of the current preference; an unset value counts as off, so the
            // first tap turns lyrics on.
            viewModel.showLyrics.preferences.edit().putBoolean(viewModel.showLyrics.key, viewModel.showLyrics.value != true).apply()
        }

        val adapter = QueueAdapter()
        queue.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        queue.recyclerView.adapter = adapter
        // Collapse hides the queue's list, and the queue button shows it again.
        queue.collapseLayout.setOnClickListener { queue.recyclerView.visibility = View.GONE }
        queue.queueButton.setOnClickListener { queue.recyclerView.visibility = View.VISIBLE }
        queue.addToLibraryButton.setOnClickListener { addToLibrary() }
        queue.moreButton.setOnClickListener {
            // Without metadata for a playing song there is nothing to act on.
            val metadata = viewModel.mediaMetadata.value ?: return@setOnClickListener
            // The playing song's actions end with Search lyrics, which takes its artists and duration too.
            val song = playback.MediaSessionHolder.session.controller?.currentMediaItem?.toSongItem()
            // The extra metadata is null when there is no controller or no current media item.
            SongMenu.show(requireActivity(), metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE), metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                song?.let { MediaMetadata(it.id, it.title, it.artists.map { artist -> MediaMetadata.Artist(artist.name) }, it.duration) })
        }

        val scope = viewLifecycleOwner.lifecycleScope
        // Any change to the queue or to the active id redraws every row.
        scope.launch { viewModel.queue.collect { adapter.items = it; adapter.notifyDataSetChanged() } }
        scope.launch { viewModel.activeQueueItemId.collect { adapter.activeId = it; adapter.notifyDataSetChanged() } }
        scope.launch { viewModel.lyrics.collect { player.lyricsView.setLyrics(it?.lyrics) } }
        // The liked state is read again from the database each time the metadata changes.
        scope.launch { viewModel.mediaMetadata.collect { showLiked(it) } }
        scope.launch {
            while (true) {
                val duration = viewModel.mediaMetadata.value?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
                // The position is clamped to 0..duration and valueTo is at least 1, so the value
                // always lies in the slider's range: with an unknown duration of 0 the range is
                // 0..1 and the value is 0.
                val position = viewModel.currentPosition().coerceIn(0L, duration)
                player.progressSlider.valueTo = duration.coerceAtLeast(1L).toFloat()
                player.progressSlider.value = position.toFloat()
                player.positionText.text = TimeFormatter.formatDuration(position)
                delay(500)
            }
        }
        return root
    }

    private fun songId(viewModel: PlayerViewModel) = viewModel.mediaMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

    private fun toggleLiked(viewModel: PlayerViewModel) {
        // NOT liked flips the stored flag; a song missing from the table matches no row and stays
        // unliked. The button is then refreshed from the database.
        val id = songId(viewModel) ?: return
        MusicDatabase.getInstance(requireContext()).openHelper.writableDatabase
            .execSQL("UPDATE song SET liked = NOT liked WHERE id = ?", arrayOf<Any>(id))
        showLiked(viewModel.mediaMetadata.value)
    }

    /** The favourite button is opaque while the song is liked. */
    private fun showLiked(metadata: MediaMetadataCompat?) {
        val id = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        var liked = false
        if (id != null) {
            MusicDatabase.getInstance(requireContext()).openHelper.readableDatabase
                .query("SELECT liked FROM song WHERE id = ?", arrayOf<Any>(id)).use { liked = it.moveToFirst() && it.getInt(0) != 0 }
        }
        player.favoriteButton.alpha = if (liked) 1f else 0.5f
    }

    /** Inserts the playing song, from its media item's tag, with its artists and album, unless it is there. */
    private fun addToLibrary() {
        // Needs a connected controller and a current media item that converts to a song; otherwise
        // nothing is written.
        val player = playback.MediaSessionHolder.session.controller ?: return
        val song = player.currentMediaItem?.toSongItem() ?: return
        val db = MusicDatabase.getInstance(requireContext()).openHelper.writableDatabase
        val now = System.currentTimeMillis()
        // All inserts share one transaction: if any of them throws before
        // setTransactionSuccessful, endTransaction rolls them all back.
        db.beginTransaction()
        try {
            // INSERT OR IGNORE leaves any existing row as it is, so a song already in the library
            // keeps its liked flag and play time.
            db.execSQL(
                "INSERT OR IGNORE INTO song (id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, isTrash, download_state, create_date, modify_date) VALUES (?, ?, ?, ?, ?, ?, 0, 0, 0, 0, ?, ?)",
                arrayOf<Any?>(song.id, song.title, song.duration, song.thumbnailUrl, song.album?.id, song.album?.title, now, now),
            )
            // Each artist's position is its index in the song's artist list, 0 for the first.
            song.artists.forEachIndexed { position, artist ->
                db.execSQL("INSERT OR IGNORE INTO artist (id, name, createDate, lastUpdateTime) VALUES (?, ?, ?, ?)", arrayOf<Any?>(artist.id, artist.name, now, now))
                db.execSQL("INSERT OR IGNORE INTO song_artist_map (songId, artistId, position) VALUES (?, ?, ?)", arrayOf<Any?>(song.id, artist.id, position))
            }
            // Without an album no album rows are written and the song's album columns stay null.
            song.album?.let {
                db.execSQL("INSERT OR IGNORE INTO album (id, title, year, songCount, duration, createDate, lastUpdateTime) VALUES (?, ?, ?, 0, 0, ?, ?)", arrayOf<Any?>(it.id, it.title, it.year, now, now))
                db.execSQL("INSERT OR IGNORE INTO song_album_map (songId, albumId) VALUES (?, ?)", arrayOf<Any?>(song.id, it.id))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The queue's rows; the current one is marked, a tap skips to it. */
    class QueueAdapter : RecyclerView.Adapter<QueueAdapter.Holder>() {
        var items: List<MediaSessionCompat.QueueItem> = emptyList()
        /**
         * -1 marks no row as current until an active id arrives.
         */
        var activeId = -1L

        class Holder(val binding: QueueItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_queue, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.setItem(item)
            // Applies the layout's bindings now, before the subtitle is set by hand on the next
            // line.
            holder.binding.executePendingBindings()
            holder.binding.subtitleView.text = item.description.subtitle
            // The indicator is looked up by id and skipped when the row layout lacks it; INVISIBLE
            // keeps its space so rows stay aligned.
            holder.binding.root.findViewById<View>(R.id.selected_indicator)?.visibility =
                if (item.queueId == activeId) View.VISIBLE else View.INVISIBLE
            // Skips by the item's queue id rather than by its list position.
            holder.binding.root.setOnClickListener { PlayerViewModel.getTransportControls()?.skipToQueueItem(item.queueId) }
        }
    }
}
