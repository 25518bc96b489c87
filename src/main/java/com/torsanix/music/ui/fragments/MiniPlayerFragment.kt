/*
 * Binds the activity-scoped player view model to the mini player and runs two view-lifecycle
 * coroutines: one shows or hides the player as the queue changes, the other polls the position for
 * the progress line.
 */
package com.torsanix.music.ui.fragments

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import binding.MiniPlayerBinding
import com.libre.music.tube.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodels.PlayerViewModel

/** The mini player above the bottom navigation, shown while something is queued; a tap opens the player sheet. */
class MiniPlayerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: MiniPlayerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_player, container, false)
        // Scoped to the activity, so it is the same instance the player sheet uses.
        val viewModel = ViewModelProvider(requireActivity())[PlayerViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Each tap shows a new player sheet.
        binding.root.setOnClickListener { PlayerFragment().show(parentFragmentManager, "player") }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.queue.collect { binding.root.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The progress line follows the position.
            while (true) {
                val duration = viewModel.mediaMetadata.value?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
                // Percent of the duration: 30000 ms of 120000 ms gives 25, and an unknown duration
                // of 0 gives 0 instead of dividing by zero.
                binding.progressIndicator.progress = if (duration > 0) (viewModel.currentPosition() * 100 / duration).toInt() else 0
                // Polls twice a second until the view's lifecycle scope is cancelled.
                delay(500)
            }
        }
        return binding.root
    }
}
