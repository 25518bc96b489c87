/*
 * Binds each submitted lyrics candidate to a row whose button opens a dialog titled with the
 * provider. As a ListAdapter it diffs each submitted list off the main thread, comparing
 * candidates by value equality.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.flow.SharedUtils
import app.ui.binding.LyricsItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.libre.music.tube.R

/** A lyrics candidate from the lyrics server: its text, its provider's name, and whether its lines are timed. */
data class LyricsCandidate(val text: String, val provider: String, val synced: Boolean)

/**
 * The lyrics candidates as item_lyrics rows: the text, the provider, the synced icon for timed lyrics, and btn_view
 * showing the whole text. Taps on a row are the list's (ChildAttachListener).
 */
class LyricsAdapter : ListAdapter<LyricsCandidate, LyricsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<LyricsCandidate>() {
    /**
     * Identity also uses full equality, so a candidate whose text changes counts as removed and
     * inserted rather than changed.
     */
    override fun areItemsTheSame(oldItem: LyricsCandidate, newItem: LyricsCandidate) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LyricsCandidate, newItem: LyricsCandidate) = oldItem == newItem
}) {
    class ViewHolder(val binding: LyricsItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Every row uses item_lyrics, so viewType is ignored.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SharedUtils.inflateWithBinding(parent, R.layout.item_lyrics) as LyricsItemBinding)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val candidate = getItem(position)
        holder.binding.lyrics.text = candidate.text
        holder.binding.provider.text = candidate.provider
        holder.binding.synced.visibility = if (candidate.synced) View.VISIBLE else View.GONE
        /**
         * Replaced on every bind and closing over this candidate, so a recycled row's button opens
         * its current text.
         */
        holder.binding.btnView.setOnClickListener {
            MaterialAlertDialogBuilder(it.context).setTitle(candidate.provider).setMessage(candidate.text)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
