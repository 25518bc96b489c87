/*
 * Checks that AlbumItem, AlbumOrPlaylistHeader and ArtistHeader, with their nested thumbnails,
 * menu endpoints and artist runs, come out of writeToParcel and their CREATOR unchanged. Also
 * checks that AlbumItem.withSubtitle yields a copy that differs from the original only in its
 * subtitle.
 */
package items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;
import com.torsanix.innertube.models.BrowseEndpoint;
import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Run;
import com.torsanix.innertube.models.Thumbnail;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalogue's item models come back equal from a parcel, and AlbumItem copies with a new subtitle. */
@RunWith(RobolectricTestRunner.class)
public class ItemModelsTest {
    private static NavigationEndpoint endpoint(String id) {
        return new NavigationEndpoint(new BrowseEndpoint(id));
    }

    private final List<Thumbnail> thumbnails = Arrays.asList(new Thumbnail("https://img/a=w60-h60", 60, 60), new Thumbnail("https://img/a=w544-h544", 544, 544));
    private final ItemMenu menu = new ItemMenu(endpoint("RDAMPL1"), endpoint("UC1"), null);
    private final AlbumItem album = new AlbumItem("MPREb_1", "OLAK5uy_1", "Album", "Artist • 2020", 2020, thumbnails, menu, endpoint("MPREb_1"));

    /**
     * Rewinding to position 0 lets the creator read from the start. A dataAvail of 0 afterwards
     * shows the reader consumed exactly what the writer wrote, no more and no less.
     */
    private static <T extends Parcelable> void assertRoundTrip(T item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(item, creator.createFromParcel(parcel));
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }

    @Test public void itemModelsComeBackEqualFromAParcel() {
        assertRoundTrip(album, AlbumItem.CREATOR);
        // The second run has a null endpoint, so a null endpoint must survive the round trip too.
        ArrayList<Run> artists = new ArrayList<>(Arrays.asList(new Run("Artist", endpoint("UC1")), new Run(" & ", null)));
        assertRoundTrip(new AlbumOrPlaylistHeader("MPREb_1", "Album", "Album • Artist", "12 songs", "About it", artists, 2020, thumbnails, menu), AlbumOrPlaylistHeader.CREATOR);
        assertRoundTrip(new ArtistHeader("UC1", "Artist", "About the artist", thumbnails, endpoint("shuffle"), endpoint("radio")), ArtistHeader.CREATOR);
    }

    @Test public void withSubtitleChangesOnlyTheSubtitle() {
        AlbumItem copy = AlbumItem.withSubtitle(album, "Other");
        assertEquals("Other", copy.subtitle);
        // The copy is unequal to the original, so equality takes the subtitle into account.
        assertNotEquals(album, copy);
        // Putting the original subtitle back gives an object equal to the original, so the copy
        // changed no other field.
        assertEquals(album, AlbumItem.withSubtitle(copy, album.subtitle));
    }
}
