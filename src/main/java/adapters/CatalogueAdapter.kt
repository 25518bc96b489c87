/*
 * Shows rows of mixed kinds. Each row's layout resource is also its view type, so
 * onCreateViewHolder inflates straight from that id and onBindViewHolder picks its branch from the
 * generated binding class. The item is cast to the type that binding expects, so a row whose item
 * doesn't match its layout fails with ClassCastException at bind time. submit replaces all rows
 * and append grows them in place. Binding a row that still holds a continuation calls onEnd, and
 * the owner answers with append, which moves the continuation to the new last row.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.SharedUtils
import app.ui.binding.CardItemBindingImpl
import app.ui.binding.HeaderBindingImpl
import app.ui.binding.NavigationTileBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.SearchHistoryBinding
import app.ui.binding.SquareItemBinding
import app.ui.binding.TextItemBinding
import binding.AlbumHeaderBinding
import binding.ArtistHeaderBinding
import binding.TextHeaderItemBinding
import com.libre.music.tube.R
import items.AlbumOrPlaylistHeader
import items.ArtistHeader
import items.CatalogueItem
import items.NavigationButton
import items.SearchHistoryItem
import items.SectionHeader

/**
 * The rows of the online catalogue's screens, each through its data binding: a row's layout is its view type. A
 * carousel row (item_recyclerview) holds the adapter of its cards. [onClick] gets the tapped view (the row, or
 * one of its buttons) and the row's item; [onEnd] gets the row that ends a section with a continuation when it
 * is shown.
 */
class CatalogueAdapter(
    private val onClick: (View, Any) -> Unit,
    private val onEnd: (CatalogueAdapter, Row) -> Unit,
) : RecyclerView.Adapter<CatalogueAdapter.Holder>() {
    /** continuation: the token of the rest of the section that this row ends. */
    class Row(val layout: Int, val item: Any?, var continuation: String? = null)

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val rows = mutableListOf<Row>()

    /** The ids of the songs in the local library, marked on their rows. */
    var librarySongs: Set<String> = emptySet()

    /**
     * Copies newRows into rows, so later changes to the caller's list don't show. Every row is
     * redrawn, since no item-level change is reported.
     */
    fun submit(newRows: List<Row>) {
        rows.clear()
        rows.addAll(newRows)
        notifyDataSetChanged()
    }

    /** Puts the rest of a section after its last row, which hands its continuation on to the new last row. */
    fun append(after: Row, more: List<Row>, continuation: String?) {
        after.continuation = null
        // With an empty more, nothing is inserted and the continuation is dropped, so the section
        // ends here.
        more.lastOrNull()?.continuation = continuation
        // Row isn't a data class, so indexOf matches by identity. A row no longer in rows gives
        // -1, which puts more at the top.
        val at = rows.indexOf(after) + 1
        rows.addAll(at, more)
        notifyItemRangeInserted(at, more.size)
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(SharedUtils.inflateWithBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        val item = row.item
        val binding = holder.binding
        when (binding) {
            is HeaderBindingImpl -> binding.setItem(item as SectionHeader)
            is CardItemBindingImpl -> {
                binding.setItem(item as CatalogueItem)
                // Set both ways on every bind, because a recycled holder keeps the visibility of
                // the last row it showed. The !! fails if the card layout lacks added_to_library.
                binding.root.findViewById<View>(R.id.added_to_library)!!.visibility =
                    if (item.id in librarySongs) View.VISIBLE else View.GONE
            }
            is SquareItemBinding -> binding.setItem(item as CatalogueItem)
            is TextItemBinding -> binding.setItem(item as NavigationButton)
            is NavigationTileBinding -> binding.setItem(item as NavigationButton)
            is SearchHistoryBinding -> {
                binding.setItem(item as SearchHistoryItem)
                // Each button reports itself as the tapped view, which separates its taps from
                // those on the row root.
                binding.root.findViewById<View>(R.id.fill_text_btn)!!.setOnClickListener { onClick(it, item) }
                binding.root.findViewById<View>(R.id.btn_remove)!!.setOnClickListener { onClick(it, item) }
            }
            is RecyclerBinding -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                // The nested adapter is the row's item, so its cards and their continuations
                // outlive the holder.
                binding.recyclerView.adapter = item as CatalogueAdapter
            }
            is AlbumHeaderBinding -> binding.setItem(item as AlbumOrPlaylistHeader)
            is ArtistHeaderBinding -> {
                binding.setItem(item as ArtistHeader)
                binding.btnShuffle.setOnClickListener { onClick(it, item) }
                binding.btnRadio.setOnClickListener { onClick(it, item) }
            }
            is TextHeaderItemBinding -> binding.setText(item as String)
        }
        binding.executePendingBindings()
        // Set after the when, so it replaces any earlier root listener. A row with a null item
        // ignores taps.
        binding.root.setOnClickListener { view -> item?.let { onClick(view, it) } }
        // Runs on every bind of the row until append clears its continuation, so onEnd can be
        // called more than once for the same section end.
        if (row.continuation != null) onEnd(this, row)
    }
}
