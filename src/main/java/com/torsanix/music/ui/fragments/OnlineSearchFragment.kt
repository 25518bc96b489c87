/*
 * Drives the online search box. Each text change runs suggest again, which replaces the suggestion
 * rows, and a submit records the query and navigates to the explore screen with it as the query
 * argument. Row taps go to onRowClick, which fills or submits the box, or deletes a history entry
 * and refreshes the list.
 */
package com.torsanix.music.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CatalogueAdapter
import adapters.CatalogueAdapter.Row
import app.ui.binding.RecyclerViewLayoutBinding
import base.RecyclerViewFragment
import com.libre.music.tube.R
import com.torsanix.innertube.InnerTube
import com.torsanix.music.db.MusicDatabase
import items.SearchHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The online search box: while typing, the past queries that match (type 1, with a remove button) and the
 * catalogue's suggestions (type 2); a row's fill button puts its text in the box, tapping a row searches it.
 * A submitted query is kept in the search history and its results open in [ExploreFragment].
 */
class OnlineSearchFragment : RecyclerViewFragment() {
    private var binding: RecyclerViewLayoutBinding? = null
    /**
     * Suggestion rows never load more, so the load-more callback does nothing.
     */
    private val adapter = CatalogueAdapter(::onRowClick) { _, _ -> }
    private var searchView: SearchView? = null
    private var suggesting: Job? = null

    override fun getRecyclerView() = binding?.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerViewLayoutBinding.inflate(inflater)
        this.binding = binding
        // Only suggest fills the list, so there is no loading panel or pull-to-refresh.
        binding.loadStateBinding.root.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val searchView = SearchView(requireContext())
        this.searchView = searchView
        searchView.id = R.id.search_input
        // Expanded at once so the box is ready for typing.
        searchView.isIconified = false
        searchView.queryHint = getString(R.string.search_online_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                suggest(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }
        })
        binding.toolbar.addView(searchView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        searchView = null
    }

    private fun suggest(text: String) {
        val history = MusicDatabase.getInstance(requireContext()).searchHistoryDao
        val innerTube = InnerTube.of(requireContext())
        // The previous lookup is cancelled so an older, slower one can't overwrite the rows for
        // newer text.
        suggesting?.cancel()
        suggesting = viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                val past = history.search(text)
                // History is searched even for blank text and suggestions only for other text; a
                // failed suggestion request falls back to history alone.
                val suggested = if (text.isBlank()) emptyList() else runCatching { innerTube.suggestions(text) }.getOrDefault(emptyList())
                // Suggestions already in the history are removed: history [a, b] and suggestions
                // [b, c] give a and b as type 1 and c as type 2.
                past.map { SearchHistoryItem(it, 1) } + (suggested - past.toSet()).map { SearchHistoryItem(it, 2) }
            }
            adapter.submit(items.map { Row(R.layout.item_youtube_suggestion, it) })
        }
    }

    private fun search(query: String) {
        val history = MusicDatabase.getInstance(requireContext()).searchHistoryDao
        viewLifecycleOwner.lifecycleScope.launch {
            // The query is stored on the IO dispatcher before navigating.
            withContext(Dispatchers.IO) { history.insert(query) }
            NavHostFragment.findNavController(this@OnlineSearchFragment)
                .navigate(R.id.exploreFragment, Bundle().apply { putString(ExploreFragment.ARG_QUERY, query) })
        }
    }

    private fun onRowClick(view: View, item: Any) {
        val title = (item as SearchHistoryItem).title
        when (view.id) {
            // Changes the text without submitting, which still triggers onQueryTextChange and so
            // new suggestions.
            R.id.fill_text_btn -> searchView?.setQuery(title, false)
            R.id.btn_remove -> {
                val history = MusicDatabase.getInstance(requireContext()).searchHistoryDao
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { history.delete(title) }
                    // Runs suggest again with the box's current text so the deleted entry leaves
                    // the list.
                    suggest(searchView?.query?.toString() ?: "")
                }
            }
            else -> searchView?.setQuery(title, true)
        }
    }
}
