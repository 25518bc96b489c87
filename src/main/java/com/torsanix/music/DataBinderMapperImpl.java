/*
 * Maps a layout resource id and the tag on its inflated root view to the binding class that wraps
 * that view. A static table turns each of 31 layout ids into a local case number. getDataBinder
 * looks that number up, requires the root view to carry a tag, and builds the binding whose
 * expected tag string equals that tag exactly. An id missing from the table yields null, which
 * lets another mapper answer, such as the one from collectDependencies; a mapped layout with a
 * missing or wrong tag throws. The static block fills the table once, and the methods only read
 * it.
 */
package com.torsanix.music;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;

import binding.AlbumItemBinding;
import binding.AlbumHeaderBinding;
import binding.ArtistItemBinding;
import binding.ArtistHeaderBinding;
import app.ui.binding.PlayerBindingImpl;
import app.ui.binding.PlayerBindingLandImpl;
import app.ui.binding.SongItemBinding;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.SortBarBinding;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.ProgressListBindingImpl;
import app.ui.binding.PlaylistListBinding;
import app.ui.binding.LyricsItemBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.PlaylistItemBinding;
import app.ui.binding.NavigationTileBinding;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.PlaylistHeaderBindingImpl;
import app.ui.binding.SquareItemBinding;
import app.ui.binding.SongInputBinding;
import app.ui.binding.QueueItemBinding;
import app.ui.binding.SearchHistoryBinding;
import app.ui.binding.SongInputDialogBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.LoadStateBinding;
import app.ui.binding.DividerItemBindingImpl;
import app.ui.binding.FormatInfoBindingImpl;
import app.ui.binding.TrackItemBindingImpl;
import app.ui.binding.PlayerQueueBindingImpl;
import binding.MiniPlayerBinding;
import binding.TextHeaderItemBinding;
import binding.DescriptionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the case numbers 1 to 31 used by the switch in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 can never be a case
     * number: it is the signal that a layout belongs to no case here. The capacity of 31 matches
     * the number of put calls below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(31);

    static {
        // Each number here must match a case label in getDataBinder, so adding a layout means
        // adding both a put and a case with its tag. bottom_controls_sheet has a single number for
        // both of its folders because the tag, not the id, tells the two variants apart.
        layoutIdMap.put(R.layout.bottom_controls_sheet, 1); // layout, layout-land
        layoutIdMap.put(R.layout.dialog_choose_lyrics, 2); // layout
        layoutIdMap.put(R.layout.dialog_choose_playlist, 3); // layout
        layoutIdMap.put(R.layout.dialog_edit_lyrics, 4); // layout
        layoutIdMap.put(R.layout.dialog_edit_song, 5); // layout
        layoutIdMap.put(R.layout.dialog_search_lyrics, 6); // layout
        layoutIdMap.put(R.layout.dialog_song_details, 7); // layout
        layoutIdMap.put(R.layout.fragment_mini_player, 8); // layout
        layoutIdMap.put(R.layout.item_album, 9); // layout
        layoutIdMap.put(R.layout.item_artist, 10); // layout
        layoutIdMap.put(R.layout.item_custom_playlist, 11); // layout
        layoutIdMap.put(R.layout.item_header, 12); // layout
        layoutIdMap.put(R.layout.item_lyrics, 13); // layout
        layoutIdMap.put(R.layout.item_playlist, 14); // layout
        layoutIdMap.put(R.layout.item_playlist_header, 15); // layout
        layoutIdMap.put(R.layout.item_queue, 16); // layout
        layoutIdMap.put(R.layout.item_recyclerview, 17); // layout
        layoutIdMap.put(R.layout.item_separator, 18); // layout
        layoutIdMap.put(R.layout.item_song, 19); // layout
        layoutIdMap.put(R.layout.item_text_header, 20); // layout
        layoutIdMap.put(R.layout.item_youtube_description, 21); // layout
        layoutIdMap.put(R.layout.item_youtube_header, 22); // layout
        layoutIdMap.put(R.layout.item_youtube_header_album, 23); // layout
        layoutIdMap.put(R.layout.item_youtube_header_artist, 24); // layout
        layoutIdMap.put(R.layout.item_youtube_list, 25); // layout
        layoutIdMap.put(R.layout.item_youtube_navigation, 26); // layout
        layoutIdMap.put(R.layout.item_youtube_navigation_tile, 27); // layout
        layoutIdMap.put(R.layout.item_youtube_square, 28); // layout
        layoutIdMap.put(R.layout.item_youtube_suggestion, 29); // layout
        layoutIdMap.put(R.layout.layout_load_state, 30); // layout
        layoutIdMap.put(R.layout.queue_sheet, 31); // layout
    }

    // No caller looks a layout up by its tag or names a variable, so neither lookup is kept.
    @Override
    public int getLayoutId(String tag) { return 0; }

    /**
     * Returns null for every id, so this mapper supplies no name for any binding variable id.
     */
    @Override
    public String convertBrIdToString(int localId) { return null; }

    /**
     * Builds a new list on each call holding a new instance of the data binding library's base
     * adapters mapper, so the framework also consults that mapper alongside this one. The list
     * capacity of 1 matches its single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Resolves a binding for a single-root layout. For example, for R.layout.item_song the table
     * gives 19, the tag must be layout/item_song_0, and a TrackItemBindingImpl wrapping view is
     * returned. For a layout id not in the table, get returns 0, the whole block is skipped and
     * null comes back. The component is passed unchanged to whichever binding constructor runs.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only positive values are table hits; 0 is the default SparseIntArray.get returns for an
        // absent key.
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch, so a mapped layout whose root has no tag fails
            // with a RuntimeException rather than a tag mismatch message.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, built from the resource folder, the layout
            // name and _0. The comparison uses equals on the literal, so a tag that is not an
            // equal String never matches. Any other value throws IllegalArgumentException quoting
            // the received tag, which shows which inflated file reached this mapper.
            switch(localizedLayoutId) {
                case  1: {
                    // The landscape tag yields PlayerBindingLandImpl and the default tag yields
                    // PlayerBindingImpl. Callers get a different binding class depending on which
                    // variant was inflated.
                    if ("layout-land/bottom_controls_sheet_0".equals(tag)) {
                        return new PlayerBindingLandImpl(component, view);
                    }
                    // Both tags are exact matches, so their order does not matter, but both checks
                    // must stay or one orientation will throw.
                    if ("layout/bottom_controls_sheet_0".equals(tag)) {
                        return new PlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_controls_sheet is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_choose_lyrics_0".equals(tag)) {
                        // Binding class names here do not follow layout names:
                        // dialog_choose_lyrics yields ProgressListBindingImpl. Code that casts the
                        // result must use the class in this switch.
                        return new ProgressListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_lyrics is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_choose_playlist_0".equals(tag)) {
                        return new PlaylistListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_playlist is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_edit_lyrics_0".equals(tag)) {
                        return new TextFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_lyrics is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_edit_song_0".equals(tag)) {
                        return new SongInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_song is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_search_lyrics_0".equals(tag)) {
                        return new SongInputDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_search_lyrics is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_song_details_0".equals(tag)) {
                        return new FormatInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_song_details is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_mini_player_0".equals(tag)) {
                        return new MiniPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mini_player is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/item_album_0".equals(tag)) {
                        return new AlbumItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_artist_0".equals(tag)) {
                        return new ArtistItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_custom_playlist_0".equals(tag)) {
                        // item_custom_playlist yields SongItemBinding, while item_song further
                        // down yields TrackItemBindingImpl.
                        return new SongItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_playlist is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_header_0".equals(tag)) {
                        // item_header yields SortBarBinding, whereas item_youtube_header below
                        // yields HeaderBindingImpl.
                        return new SortBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_lyrics_0".equals(tag)) {
                        return new LyricsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lyrics is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_playlist_0".equals(tag)) {
                        return new PlaylistItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_playlist_header_0".equals(tag)) {
                        return new PlaylistHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playlist_header is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_queue_0".equals(tag)) {
                        return new QueueItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_queue is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_recyclerview_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_separator_0".equals(tag)) {
                        return new DividerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_separator is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_song_0".equals(tag)) {
                        return new TrackItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_text_header_0".equals(tag)) {
                        return new TextHeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_header is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_youtube_description_0".equals(tag)) {
                        return new DescriptionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_description is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_youtube_header_0".equals(tag)) {
                        return new HeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_header is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_youtube_header_album_0".equals(tag)) {
                        return new AlbumHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_header_album is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/item_youtube_header_artist_0".equals(tag)) {
                        return new ArtistHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_header_artist is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/item_youtube_list_0".equals(tag)) {
                        return new CardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_list is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/item_youtube_navigation_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_navigation is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/item_youtube_navigation_tile_0".equals(tag)) {
                        return new NavigationTileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_navigation_tile is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/item_youtube_square_0".equals(tag)) {
                        return new SquareItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_square is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/item_youtube_suggestion_0".equals(tag)) {
                        return new SearchHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_suggestion is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/layout_load_state_0".equals(tag)) {
                        return new LoadStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_load_state is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/queue_sheet_0".equals(tag)) {
                        return new PlayerQueueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for queue_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids not in the table. Returning null instead of throwing lets a merged
        // mapper go on to another registered mapper, such as the dependency from
        // collectDependencies.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views. An empty array gives null before the
     * table is read. For a mapped id, the first view must still carry a tag or a RuntimeException
     * is thrown. Past that check there is no case for any layout, so every call that does not
     * throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This early return keeps views[0] below from throwing ArrayIndexOutOfBoundsException on
        // an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
