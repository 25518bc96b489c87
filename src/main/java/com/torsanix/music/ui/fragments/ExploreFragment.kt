/*
 * Loads one catalogue page off the main thread and flattens it into rows for a shared adapter: an
 * optional header, then for each section a separator, a heading and its items, with a carousel
 * kept as one row holding its own nested adapter. A query argument is searched; otherwise the
 * browse id, or HOME, is browsed. Taps come back to open, which plays songs through the media
 * session or opens another instance of this fragment. loadMore appends a section's next batch from
 * its continuation token.
 */
package com.torsanix.music.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import adapters.CatalogueAdapter
import adapters.CatalogueAdapter.Row
import app.flow.SharedUtils
import app.flow.MiscUtils
import app.ui.binding.RecyclerViewLayoutBinding
import base.RecyclerViewFragment
import com.libre.music.tube.R
import com.torsanix.innertube.InnerTube
import com.torsanix.innertube.models.NavigationEndpoint
import com.torsanix.music.db.MusicDatabase
import items.AlbumOrPlaylistHeader
import items.ArtistHeader
import items.CatalogueItem
import items.NavigationButton
import items.SectionHeader
import items.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.MediaSessionHolder

/**
 * A page of the online catalogue as rows: the home page (the Explore tab), a page, an album or an artist
 * (argument [ARG_BROWSE_ID]), or the results of a search (argument [ARG_QUERY]). The load-state panel shows
 * while it loads, and the error with Retry when the catalogue can't be reached.
 */
class ExploreFragment : RecyclerViewFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; coroutines read it again after suspending,
     * because the view can be gone by then.
     */
    private var binding: RecyclerViewLayoutBinding? = null
    /**
     * Created with the fragment rather than the view, so one adapter outlives each view; its
     * callbacks are this fragment's open and loadMore.
     */
    private val adapter = CatalogueAdapter(::open, ::loadMore)

    override fun getRecyclerView() = binding?.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerViewLayoutBinding.inflate(inflater)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.loadStateBinding.retryButton.setOnClickListener { load() }
        binding.swipeRefresh.setOnRefreshListener { load() }
        addAction(binding.toolbar, R.id.onlineSearchFragment, R.string.search, android.R.drawable.ic_menu_search)
        addAction(binding.toolbar, R.id.settingsFragment, R.string.settings, android.R.drawable.ic_menu_preferences)
        load()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun load() {
        // The panel is reset to its loading look on every call, so a retry after an error hides
        // the old message and button again.
        val state = binding!!.loadStateBinding
        state.root.visibility = View.VISIBLE
        state.progressIndicator.visibility = View.VISIBLE
        state.errorMessageView.visibility = View.GONE
        state.retryButton.visibility = View.GONE
        state.reportButton.visibility = View.GONE
        val query = arguments?.getString(ARG_QUERY)
        // When both arguments are present the query wins, since the request below checks it first;
        // with neither, HOME is browsed.
        val browseId = arguments?.getString(ARG_BROWSE_ID) ?: HOME
        val innerTube = InnerTube.of(requireContext())
        val database = MusicDatabase.getInstance(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val page = withContext(Dispatchers.IO) {
                    // The library's song ids are read again on the IO dispatcher on each load and
                    // given to the adapter before its rows are submitted, so a refresh sees songs
                    // added since.
                    adapter.librarySongs = librarySongs(database)
                    if (query != null) innerTube.search(query) else innerTube.browse(browseId)
                }
                // If the view was destroyed while the request ran, the page is dropped.
                val binding = binding ?: return@launch
                binding.toolbar.title = page.title
                adapter.submit(rows(page))
                state.root.visibility = View.GONE
            } catch (e: Exception) {
                state.progressIndicator.visibility = View.GONE
                state.errorMessageView.visibility = View.VISIBLE
                state.errorMessageView.text = e.toString()
                state.retryButton.visibility = View.VISIBLE
            } finally {
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }

    /**
     * Flattens a page into rows in order. A separator goes before a section only once some row
     * exists: a header plus two sections gives header, separator, first section, separator, second
     * section, and without a header the first section has none.
     */
    private fun rows(page: InnerTube.BrowseResult): List<Row> {
        val rows = mutableListOf<Row>()
        when (val header = page.header) {
            is AlbumOrPlaylistHeader -> rows += Row(R.layout.item_youtube_header_album, header)
            is ArtistHeader -> rows += Row(R.layout.item_youtube_header_artist, header)
        }
        for (section in page.sections) {
            if (rows.isNotEmpty()) rows += Row(R.layout.item_separator, null)
            // A section that leads to more, or says more of itself, gets the full header; a bare title a text header.
            if (section.moreEndpoint != null || section.subtitle != null) {
                rows += Row(R.layout.item_youtube_header, SectionHeader(section.title, section.subtitle, section.moreEndpoint))
            } else if (section.title != null) {
                rows += Row(R.layout.item_text_header, section.title)
            }
            val token = section.continuations?.let { MiscUtils.continuationTokens(it) }?.first() as String?
            when (section.layout) {
                "description" -> rows += Row(R.layout.item_youtube_description, section.description)
                "carousel" -> rows += Row(R.layout.item_recyclerview, CatalogueAdapter(::open, ::loadMore).apply {
                    librarySongs = adapter.librarySongs
                    submit(section.items.map { Row(R.layout.item_youtube_square, it) })
                    rows.lastOrNull()?.continuation = token
                })
                else -> {
                    section.items.mapTo(rows) { Row(layoutOf(section.layout), it) }
                    // The token sits on the section's last row, so the section continues from its
                    // end; an empty section keeps no token.
                    if (section.items.isNotEmpty()) rows.last().continuation = token
                }
            }
        }
        return rows
    }

    private fun layoutOf(sectionLayout: String) = when (sectionLayout) {
        "navigation" -> R.layout.item_youtube_navigation
        "tiles" -> R.layout.item_youtube_navigation_tile
        else -> R.layout.item_youtube_list
    }

    /** Loads the rest of the section that [row] ends, once. */
    private fun loadMore(rowsAdapter: CatalogueAdapter, row: Row) {
        val token = row.continuation ?: return
        // Clearing the token before the request means a row bound again in the meantime returns at
        // once instead of starting a second request; the catch below puts it back.
        row.continuation = null
        val innerTube = InnerTube.of(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val more = withContext(Dispatchers.IO) { innerTube.continuation(token) }
                // The appended rows keep the layout of the row they follow, and next is null when
                // the batch has no further continuation.
                val next = more.continuations?.let { MiscUtils.continuationTokens(it) }?.first() as String?
                rowsAdapter.append(row, more.items.map { Row(row.layout, it) }, next)
            } catch (e: Exception) {
                // Shown again, the row tries again.
                row.continuation = token
            }
        }
    }

    /**
     * A VideoItem plays the top-level adapter's songs. An ArtistHeader plays its shuffle endpoint
     * with shuffle on when the view is the shuffle button, and its radio endpoint otherwise. The
     * other kinds yield an endpoint to browse.
     */
    private fun open(view: View, item: Any) {
        val endpoint = when (item) {
            is VideoItem -> return play(adapter.rows.mapNotNull { it.item as? VideoItem }, item, false)
            is ArtistHeader -> return playAll(if (view.id == R.id.btn_shuffle) item.shuffleEndpoint else item.radioEndpoint, view.id == R.id.btn_shuffle)
            is CatalogueItem -> item.navigationEndpoint
            is NavigationButton -> item.endpoint
            is SectionHeader -> item.endpoint
            else -> null
        }
        // Only browse endpoints navigate, each to a new instance of this fragment for that browse
        // id; any other endpoint, or none, does nothing.
        endpoint?.browseEndpoint?.browseId?.let {
            NavHostFragment.findNavController(this).navigate(R.id.exploreFragment, Bundle().apply { putString(ARG_BROWSE_ID, it) })
        }
    }

    /** Plays the songs of an endpoint's page: the artist's songs for shuffle and radio. */
    private fun playAll(endpoint: NavigationEndpoint?, shuffle: Boolean) {
        val browseId = endpoint?.browseEndpoint?.browseId ?: return
        val innerTube = InnerTube.of(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request plays nothing and shows no error.
            val page = runCatching { withContext(Dispatchers.IO) { innerTube.browse(browseId) } }.getOrNull() ?: return@launch
            play(page.sections.flatMap { it.items }.filterIsInstance<VideoItem>(), null, shuffle)
        }
    }

    /** Plays a list of songs from the tapped one, or shuffled, through the player's session. */
    private fun play(songs: List<VideoItem>, first: VideoItem?, shuffle: Boolean) {
        val player = MediaSessionHolder.session.controller ?: return
        val items = with(SharedUtils) { songs.map { it.toMediaItem() } }
        player.shuffleModeEnabled = shuffle
        // The start index is the song's place in songs; a missing song, or the null that playAll
        // passes, gives -1 and so index 0.
        player.setMediaItems(if (shuffle) items.shuffled() else items, maxOf(0, songs.indexOf(first)), 0L)
        player.prepare()
        player.play()
    }

    companion object {
        const val ARG_BROWSE_ID = "browse_id"
        const val ARG_QUERY = "query"
        const val HOME = "FEmusic_home"

        /** The ids of the songs in the local library. */
        private fun librarySongs(database: MusicDatabase): Set<String> {
            val ids = HashSet<String>()
            // Reads every song id with a raw query on the caller's thread, here the IO dispatcher;
            // use closes the cursor even if reading fails.
            database.query(SimpleSQLiteQuery("SELECT id FROM song")).use { while (it.moveToNext()) ids += it.getString(0) }
            return ids
        }
    }
}
