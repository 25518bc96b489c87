/*
 * Drives the online catalogue screens of MainActivity against a local CatalogueServer. Each test
 * starts the server on a free port and stores its URL in the catalogue_server preference before
 * any activity exists. It then walks the explore tab, the search screens or the error state
 * through the real adapter rows. The helpers read CatalogueAdapter rows by layout, lay out the
 * RecyclerView at a fixed 1080 by 1920 so view holders exist, and poll with waitFor because loads
 * finish off the main thread. The titles, counts and ids expected are those of the data this
 * server serves.
 */
package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.libre.music.tube.R;

import app.ui.binding.NavigationTileBinding;
import app.ui.binding.HeaderBindingImpl;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.CatalogueAdapter;
import items.AlbumOrPlaylistHeader;
import items.ArtistHeader;
import items.CatalogueItem;
import items.NavigationButton;
import items.SearchHistoryItem;
import items.SectionHeader;
import playback.MediaSessionHolder;
import servers.catalogue.CatalogueServer;

/** The online catalogue against the catalogue server replacement, started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private CatalogueServer server;
    /**
     * Set by openTab; recycler(), rows(), nth() and suggestions() all read it, so one of the open
     * helpers must run first.
     */
    private MainActivity activity;

    @Before
    public void startServer() {
        // Port 0 lets the server pick a free port; getUrl then reports the one it picked.
        server = new CatalogueServer(0);
        // This must come before openTab builds the activity, so the very first load already goes
        // to this server.
        useServer(server.getUrl());
    }

    @After
    public void stop() {
        // Runs even when a test fails, so the port is released before the next test.
        server.stop();
    }

    @Test
    public void exploreShowsTheHomePageAlbumsArtistsAndTheRestOfASection() {
        openExplore();
        List<CatalogueAdapter.Row> rows = rows();
        // The first answer holds 5 of the section's 7 songs.
        assertEquals(5, count(rows, R.layout.item_youtube_list));
        assertEquals("Quick picks", ((SectionHeader) rows.get(0).getItem()).title);
        // Row 0 is the Quick picks header, so row 1 is the section's first song.
        assertTrue(text(holder(recycler(), 1)).contains("Harbour Lights"));
        // The two carousels appear as item_recyclerview rows; later steps use the first for albums
        // and the second for artists.
        assertEquals(2, count(rows, R.layout.item_recyclerview));
        assertTrue(texts(rows, R.layout.item_text_header).contains("Explore"));
        assertEquals(2, count(rows, R.layout.item_youtube_navigation));
        assertEquals(3, count(rows, R.layout.item_youtube_navigation_tile));
        assertEquals(1, count(rows, R.layout.item_youtube_description));

        // Showing the section's last row loads the rest of it.
        holder(recycler(), 5);
        // The rest of the section loads in the background, so the song count is polled until it
        // grows from 5 to 7.
        waitFor(() -> count(rows(), R.layout.item_youtube_list) == 7);
        assertTrue(text(holder(recycler(), 7)).contains("Low Tide"));

        // A new album opens with its songs.
        RecyclerView albums = (RecyclerView) holder(recycler(), nth(R.layout.item_recyclerview, 0));
        assertTrue(text(holder(albums, 0)).contains("Night Bus"));
        holder(albums, 0).performClick();
        // The old explore rows stay until the new answer arrives; an AlbumOrPlaylistHeader in row
        // 0 marks the album page.
        waitFor(() -> !rows().isEmpty() && rows().get(0).getItem() instanceof AlbumOrPlaylistHeader);
        assertTrue(text(holder(recycler(), 0)).contains("Night Bus"));
        assertEquals(3, count(rows(), R.layout.item_youtube_list));

        // An artist opens with the header and the artist's songs.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back shows explore again, recognised by a SectionHeader in row 0 before the artists
        // carousel is looked up.
        waitFor(() -> !rows().isEmpty() && rows().get(0).getItem() instanceof SectionHeader);
        RecyclerView artists = (RecyclerView) holder(recycler(), nth(R.layout.item_recyclerview, 1));
        // Entry 2 of the artists carousel is the artist whose page is checked below.
        holder(artists, 2).performClick();
        waitFor(() -> !rows().isEmpty() && rows().get(0).getItem() instanceof ArtistHeader);
        View header = holder(recycler(), 0);
        assertTrue(text(header).contains("Milo Brandt"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_shuffle).getVisibility());
        assertEquals(4, count(rows(), R.layout.item_youtube_list));

        // A tapped song plays, its list queued behind it.
        holder(recycler(), nth(R.layout.item_youtube_list, 1)).performClick();
        // The play request goes through the media session on the main looper; draining it makes
        // the current item readable.
        ShadowLooper.idleMainLooper();
        // The second song row of this artist page is s10, and all 4 of the page's songs make up
        // the queue.
        assertEquals("s10", MediaSessionHolder.session.getController().getCurrentMediaItem().mediaId);
        assertEquals(4, MediaSessionHolder.session.getController().getMediaItemCount());
    }

    @Test
    public void searchSuggestsKeepsTheQueryAndListsItsResults() {
        openExplore();
        // The toolbar's search action opens the search box.
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.onlineSearchFragment, 0);
        // The toolbar action navigates to OnlineSearchFragment, whose layout holds search_input.
        waitFor(() -> activity.getCurrentFragment() instanceof OnlineSearchFragment);
        SearchView box = activity.findViewById(R.id.search_input);
        // submit=false only changes the text, which asks the server for suggestions; for "n" it
        // returns 3.
        box.setQuery("n", false);
        waitFor(() -> suggestions().size() == 3);
        assertEquals("Neon Rain", suggestions().get(0).title);
        // Type 2 is the kind the server returns; the submitted query "night" later shows up as
        // type 1.
        assertEquals(2, suggestions().get(0).type);

        // submit=true runs the search, which moves to ExploreFragment with the results and stores
        // "night" as a past query.
        box.setQuery("night", true);
        waitFor(() -> activity.getCurrentFragment() instanceof ExploreFragment && !rows().isEmpty());
        // Only CatalogueItem rows have titles, so header rows are skipped when the result titles
        // are collected.
        List<String> titles = new ArrayList<>();
        for (CatalogueAdapter.Row row : rows()) {
            if (row.getItem() instanceof CatalogueItem) titles.add(((CatalogueItem) row.getItem()).getTitle());
        }
        // The album, its title song, and the album's other songs.
        assertEquals(List.of("Night Bus", "Night Bus", "Neon Rain", "Last Stop"), titles);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back shows the search screen again, and it has a new SearchView, read again below.
        waitFor(() -> activity.getCurrentFragment() instanceof OnlineSearchFragment);
        SearchView again = activity.findViewById(R.id.search_input);
        again.setQuery("ni", false);
        // For "ni" the stored query "night" comes first, then one server suggestion.
        waitFor(() -> suggestions().size() == 2);
        assertEquals(1, suggestions().get(0).type);
        assertEquals("night", suggestions().get(0).title);
        // The fill button on row 1 copies that suggestion's title into the box without searching,
        // so the query becomes "Night Bus".
        holder(recycler(), 1).findViewById(R.id.fill_text_btn).performClick();
        assertEquals("Night Bus", again.getQuery().toString());
        // The query is set back to "ni" so both suggestions show again before one is removed.
        again.setQuery("ni", false);
        waitFor(() -> suggestions().size() == 2);
        // Removing row 0, the stored query, leaves only the server suggestion of type 2.
        holder(recycler(), 0).findViewById(R.id.btn_remove).performClick();
        waitFor(() -> suggestions().size() == 1);
        assertEquals(2, suggestions().get(0).type);

        // A query that matches nothing: no rows, no error.
        again.setQuery("zzqx", true);
        // Load state going GONE marks that the empty answer has been handled without an error
        // view, and only then are the rows checked.
        waitFor(() -> activity.getCurrentFragment() instanceof ExploreFragment && activity.findViewById(R.id.layout_load_state).getVisibility() == View.GONE);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndRetryLoads() {
        // The URL is kept to reuse its port; stopping the server makes the first load fail.
        String url = server.getUrl();
        server.stop();
        openTab();
        View retry = activity.findViewById(R.id.btn_retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_msg).getVisibility());
        server = new CatalogueServer(Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1")));
        // Retry must request again from the stored URL; rows appearing show that the new server
        // answered.
        retry.performClick();
        waitFor(() -> !rows().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_load_state).getVisibility());
    }

    @Test
    public void rowRules() {
        // Written directly through the open helper before the activity exists, so the first load
        // already finds s01 in the local song table.
        MusicDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO song (id, title, duration, liked, totalPlayTime, isTrash, download_state, create_date, modify_date) VALUES ('s01', 'Harbour Lights', 214, 0, 0, 0, 0, 0, 0)");
        openExplore();
        // The added-to-library mark only on a song of the local library.
        assertEquals(View.VISIBLE, holder(recycler(), 1).findViewById(R.id.added_to_library).getVisibility());
        // Row 2 is a song with no local row, so it shows no mark.
        assertEquals(View.GONE, holder(recycler(), 2).findViewById(R.id.added_to_library).getVisibility());
        // The more icon only with an endpoint: Quick picks has a more page, Artists none.
        HeaderBindingImpl quickPicks = DataBindingUtil.getBinding(holder(recycler(), 0));
        assertEquals(View.VISIBLE, quickPicks.iconView.getVisibility());
        // The third item_youtube_header row, index 2, is the Artists header.
        HeaderBindingImpl artists = DataBindingUtil.getBinding(holder(recycler(), nth(R.layout.item_youtube_header, 2)));
        assertEquals("Artists", artists.titleText.getText().toString());
        assertEquals(View.GONE, artists.iconView.getVisibility());
        // A tile's stripe only with a colour: Chill has one, Focus none.
        NavigationTileBinding chill = DataBindingUtil.getBinding(holder(recycler(), nth(R.layout.item_youtube_navigation_tile, 0)));
        assertEquals(View.VISIBLE, chill.indicator.getVisibility());
        NavigationTileBinding focus = DataBindingUtil.getBinding(holder(recycler(), nth(R.layout.item_youtube_navigation_tile, 2)));
        assertEquals("Focus", focus.title.getText().toString());
        assertEquals(View.GONE, focus.indicator.getVisibility());
    }

    // --- helpers

    private static void useServer(String url) {
        // commit() stores the URL synchronously, before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("catalogue_server", url).commit();
    }

    private void openTab() {
        // Builds a fresh activity each time, then picks the explore tab through the bottom
        // navigation as a user would.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.exploreFragment);
        // Drains the looper so the tab's fragment is current before recycler() casts it.
        ShadowLooper.idleMainLooper();
    }

    private void openExplore() {
        openTab();
        // Rows appear only once the first server answer has arrived.
        waitFor(() -> !rows().isEmpty());
    }

    private RecyclerView recycler() {
        // Casts the current fragment, so it throws ClassCastException if navigation has not yet
        // reached a RecyclerViewFragment.
        return ((base.RecyclerViewFragment) activity.getCurrentFragment()).getRecyclerView();
    }

    private List<CatalogueAdapter.Row> rows() {
        // Reads the adapter's own row list rather than its views, so rows off screen count too.
        return ((CatalogueAdapter) recycler().getAdapter()).getRows();
    }

    private List<SearchHistoryItem> suggestions() {
        List<SearchHistoryItem> items = new ArrayList<>();
        // Only valid while the search screen is shown; any other row item fails the cast.
        for (CatalogueAdapter.Row row : rows()) items.add((SearchHistoryItem) row.getItem());
        return items;
    }

    private int nth(int layout, int n) {
        List<CatalogueAdapter.Row> rows = rows();
        // n is decremented only on matching rows, so it returns the index of the n-th match
        // counted from 0. For layouts A,B,A,B and n=1 on B it returns 3.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getLayout() == layout && n-- == 0) return i;
        throw new AssertionError("no such row");
    }

    /** The texts that a row's view shows. */
    private static String text(View view) {
        // A TextView adds its text plus a newline, and groups concatenate their children, so
        // contains() can match a single view's text.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static int count(List<CatalogueAdapter.Row> rows, int layout) {
        int n = 0;
        for (CatalogueAdapter.Row row : rows) if (row.getLayout() == layout) n++;
        return n;
    }

    private static List<Object> texts(List<CatalogueAdapter.Row> rows, int layout) {
        List<Object> items = new ArrayList<>();
        // Returns the row items themselves, so contains("Explore") matches only an item equal to
        // that string.
        for (CatalogueAdapter.Row row : rows) if (row.getLayout() == layout) items.add(row.getItem());
        return items;
    }

    /** The view of a list's row, scrolled into sight. */
    private static View holder(RecyclerView list, int position) {
        // Scrolling, draining the looper and a fixed 1080 by 1920 layout make the RecyclerView
        // bind the row. Without the manual measure and layout no view holder exists and itemView
        // throws NullPointerException.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds of wall time. It drains the main looper between checks so
        // results posted from background loads are delivered, and sleeps 10 ms so those loads can
        // progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being dropped.
                throw new AssertionError(e);
            }
        }
    }
}
