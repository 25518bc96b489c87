/*
 * Inflates every data-binding layout of the app and checks which binding class DataBindingUtil
 * returns for it through the generated mapper. LAYOUTS pairs each layout id with its expected
 * class, and inflate builds each layout under the app theme and runs its pending bindings. A
 * switch to the landscape qualifier checks the alternate class of one layout. A root view without
 * a tag checks the mapper's error.
 */
package com.torsanix.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.*;
import binding.*;
import com.libre.music.tube.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mapper: DataBindingUtil picks the binding class of each data-binding layout by its root's tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * Rows of {layout resource id, expected binding class}. The loop checks only what is listed,
     * so a new data-binding layout needs its own row here.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.bottom_controls_sheet, PlayerBindingImpl.class}, {R.layout.dialog_choose_lyrics, ProgressListBindingImpl.class},
        {R.layout.dialog_choose_playlist, PlaylistListBinding.class}, {R.layout.dialog_edit_lyrics, TextFieldBinding.class},
        {R.layout.dialog_edit_song, SongInputBinding.class}, {R.layout.dialog_search_lyrics, SongInputDialogBinding.class},
        {R.layout.dialog_song_details, FormatInfoBindingImpl.class}, {R.layout.fragment_mini_player, MiniPlayerBinding.class},
        {R.layout.item_album, AlbumItemBinding.class}, {R.layout.item_artist, ArtistItemBinding.class},
        {R.layout.item_custom_playlist, SongItemBinding.class}, {R.layout.item_header, SortBarBinding.class},
        {R.layout.item_lyrics, LyricsItemBinding.class}, {R.layout.item_playlist, PlaylistItemBinding.class},
        {R.layout.item_playlist_header, PlaylistHeaderBindingImpl.class}, {R.layout.item_queue, QueueItemBinding.class},
        {R.layout.item_recyclerview, RecyclerBinding.class}, {R.layout.item_separator, DividerItemBindingImpl.class},
        {R.layout.item_song, TrackItemBindingImpl.class}, {R.layout.item_text_header, TextHeaderItemBinding.class},
        {R.layout.item_youtube_description, DescriptionItemBinding.class}, {R.layout.item_youtube_header, HeaderBindingImpl.class},
        {R.layout.item_youtube_header_album, AlbumHeaderBinding.class}, {R.layout.item_youtube_header_artist, ArtistHeaderBinding.class},
        {R.layout.item_youtube_list, CardItemBindingImpl.class}, {R.layout.item_youtube_navigation, TextItemBinding.class},
        {R.layout.item_youtube_navigation_tile, NavigationTileBinding.class}, {R.layout.item_youtube_square, SquareItemBinding.class},
        {R.layout.item_youtube_suggestion, SearchHistoryBinding.class}, {R.layout.layout_load_state, LoadStateBinding.class},
        {R.layout.queue_sheet, PlayerQueueBindingImpl.class},
    };

    private static LayoutInflater inflater() {
        // Wrapping the application in Theme_App lets theme attributes in the layouts resolve
        // without an activity.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));
    }

    private static ViewDataBinding inflate(int layout) {
        // The layout is inflated with no parent and no attach, and the mapper picks the binding
        // class from the root's tag.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layout, null, false);
        // Runs the binding expressions now, so a binding that fails on its default values fails
        // this test.
        binding.executePendingBindings();
        return binding;
    }

    @Test public void eachLayoutGivesItsBindingClass() {
        for (Object[] row : LAYOUTS) {
            assertEquals(row[1], inflate((int) row[0]).getClass());
        }
        // The included layout is exposed as a LoadStateBinding field on the outer binding.
        assertTrue(RecyclerViewLayoutBinding.inflate(inflater()).loadStateBinding instanceof LoadStateBinding);
        // The switch comes after the loop so that the rows above resolve in the default
        // configuration. Only after it does bottom_controls_sheet give its landscape class.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(PlayerBindingLandImpl.class, inflate(R.layout.bottom_controls_sheet).getClass());
    }

    @Test public void aRootWithoutTagFails() {
        // A plain FrameLayout carries no tag, so the mapper has nothing to match for the layout.
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // Goes straight to the mapper with a hand-made root instead of inflating the layout.
        RuntimeException error = assertThrows(RuntimeException.class, () -> androidx.databinding.DataBinderMapperHolder.sMapper.getDataBinder(null, root, R.layout.item_song));
        assertEquals("view must have a tag", error.getMessage());
    }
}
