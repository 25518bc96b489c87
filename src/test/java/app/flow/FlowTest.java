/*
 * Exercises the app.flow helpers under Robolectric. It covers image URL resizing and loading
 * through a captured Coil request, player button state, conversion between songs and MediaItems,
 * parcel round trips and Opus header parsing. It also covers subtitle style helpers, Ktor URL
 * parsing and copying, continuation tokens, span replacement, small measurement helpers, and
 * navigation and dialog lookup from a real MainActivity. Each test builds its own objects; the
 * state they share is the application context, Coil's global image loader and the app's
 * preferences file.
 */
package app.flow;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.RuntimeEnvironment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.exoplayer2.MediaItem;
import com.libre.music.tube.R;
import com.torsanix.innertube.models.Continuation;
import com.torsanix.music.ui.activities.MainActivity;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.SkipNextButton;

import io.ktor.http.URLBuilder;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import models.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class FlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadImageRequestsTheResizedUrlInPixels() {
        ImageRequest[] enqueued = new ImageRequest[1];
        // A dynamic proxy stands in for Coil's ImageLoader: it stores the request passed to
        // enqueue and returns null from every method, so nothing loads and the request can be
        // inspected.
        Coil.setImageLoader((ImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ImageLoader.class},
                (proxy, method, args) -> { if (method.getName().equals("enqueue")) enqueued[0] = (ImageRequest) args[0]; return null; }));
        SharedUtils.loadImage(new ImageView(context), "https://lh3.googleusercontent.com/a=w60-h60", 4f, null, null, 132f, null);
        // The size 132 is appended as w132-h132 after the existing w60-h60 suffix.
        assertEquals("https://lh3.googleusercontent.com/a=w60-h60-w132-h132", enqueued[0].getData());
        assertEquals(1, enqueued[0].getTransformations().size());
    }

    @Test
    public void resizeImageUrlScalesTheMissingSide() {
        // Only the width is given, so the height is scaled by the original ratio: 48 × 100 / 200 =
        // 24. The s-form takes a single size, and a URL from another host comes back unchanged.
        assertEquals("https://lh3.googleusercontent.com/a=w200-h100-w48-h24", SharedUtils.resizeImageUrl("https://lh3.googleusercontent.com/a=w200-h100", 48, null));
        assertEquals("https://yt3.ggpht.com/a=s88-s120", SharedUtils.resizeImageUrl("https://yt3.ggpht.com/a=s88", null, 120));
        assertEquals("https://example.com/a.png", SharedUtils.resizeImageUrl("https://example.com/a.png", 10, 10));
    }

    @Test
    public void playerButtons() {
        SkipNextButton next = new SkipNextButton(context);
        SharedUtils.setEnabledWithAlpha(next, false);
        assertFalse(next.isEnabled());
        // Disabling also dims the view to half opacity.
        assertEquals(0.5f, next.getAlpha(), 0f);
        PlayPauseButton playPause = new PlayPauseButton(context);
        SharedUtils.updatePlayPauseState(playPause, 3);
        assertTrue(playPause.isSelected());
        SharedUtils.updatePlayPauseState(playPause, 6);
        assertTrue(playPause.isSelected());
        SharedUtils.updatePlayPauseState(playPause, 2);
        assertFalse(playPause.isSelected());
    }

    @Test
    public void songMediaItemRoundTrip() {
        SongItem song = new SongItem("abc", "Title", Collections.singletonList(new SongItem.Artist("A1", "Artist")), 200, null, null);
        MediaItem item = SharedUtils.toMediaItem(song);
        assertEquals("abc", item.mediaId);
        // The song id serves as both media id and cache key; a MediaItem built from a bare URI
        // converts back to null rather than to a partial song.
        assertEquals("abc", item.localConfiguration.customCacheKey);
        assertEquals(song, SharedUtils.toSongItem(item));
        assertNull(SharedUtils.toSongItem(new MediaItem.Builder().setUri("x").build()));
    }

    @Test
    public void appPreferencesAreTheDefaultFile() {
        SharedUtils.getAppPreferences(context).edit().putBoolean("k", true).commit();
        // Mode 0 opens the packageName_preferences file the helper wrote to; commit makes the
        // write visible at once.
        assertTrue(context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getBoolean("k", false));
    }

    @Test
    public void trackParcelRoundTrip() {
        TrackParcel written = new TrackParcel("app", null, "store", "gmp", 6L, 7L, "h", false, true, 11L, "ad", 13L, 14L, 15, true, true, "s19",
                Boolean.TRUE, 22L, new ArrayList<>(Arrays.asList("x", "y")), null, "z");
        Parcel parcel = Parcel.obtain();
        // The position is rewound to 0 so the creator reads from the start. The last assertion
        // checks that reading consumed exactly the bytes written, which fails if reader and writer
        // disagree on any field's order or width.
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TrackParcel read = (TrackParcel) new TrackParcelCreator().createFromParcel(parcel);
        assertEquals("app", read.s2);
        assertNull(read.s3);
        assertFalse(read.b9);
        assertEquals(11L, read.l11);
        assertEquals(15, read.i15);
        assertEquals(Boolean.TRUE, read.b21);
        assertEquals(Arrays.asList("x", "y"), read.list23);
        assertEquals("z", read.s25);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void opusHeaderListCarriesPreSkipInNanoseconds() {
        byte[] header = new byte[19];
        // Bytes 10 and 11 hold the pre-skip as little-endian 0x0138 = 312 samples, which at Opus's
        // 48 kHz is 312 / 48,000 s = 6.5 ms = 6,500,000 ns.
        header[10] = 0x38;
        header[11] = 0x01;
        List<byte[]> list = AppUtils.INSTANCE.createHeaderList(header);
        assertSame(header, list.get(0));
        assertEquals(6_500_000L, ByteBuffer.wrap(list.get(1)).order(ByteOrder.nativeOrder()).getLong());
        // The third entry, 80,000,000 ns, is not read from the header; both entries are 8-byte
        // longs in native byte order.
        assertEquals(80_000_000L, ByteBuffer.wrap(list.get(2)).order(ByteOrder.nativeOrder()).getLong());
    }

    @Test
    public void subtitleHelpers() {
        // Alpha 0x80 = 128 gives 128 / 255 ≈ 0.502, written with three decimals after the red,
        // green and blue values of 0 to 255.
        assertEquals("rgba(255,0,0,0.502)", SharedUtils.toCssRgba(0x80FF0000));
        assertEquals(".c,.c *", SharedUtils.buildSelector("c"));
        ttml.TtmlStyle red = new ttml.TtmlStyle();
        red.fontColor = 1;
        ttml.TtmlStyle bold = new ttml.TtmlStyle();
        bold.bold = true;
        // Several style ids are merged into a style carrying both red's fontColor and bold's flag,
        // while a single id returns the stored instance itself.
        ttml.TtmlStyle chained = SharedUtils.resolveStyle(null, new String[]{"red", "bold"}, Map.of("red", red, "bold", bold));
        assertEquals(Integer.valueOf(1), chained.fontColor);
        assertEquals(Boolean.TRUE, chained.bold);
        assertSame(red, SharedUtils.resolveStyle(null, new String[]{"red"}, Map.of("red", red)));
    }

    @Test
    public void urlParseAndCopy() {
        URLBuilder url = new URLBuilder();
        SharedUtils.takeFrom(url, "https://user:pw@example.com:8443/a/b?q=1&r=two#frag");
        assertEquals("https", url.getProtocol().getName());
        assertEquals("example.com", url.getHost());
        assertEquals(8443, url.getPort());
        // The path and authority are read back from the builder that takeFrom filled; parseUrl
        // followed by toString reproduces the whole URL, including user info, port, query and
        // fragment.
        assertEquals("/a/b", MiscUtils.encodedPath(url));
        assertEquals("user:pw@example.com:8443", MiscUtils.authority(url));
        assertEquals("https://user:pw@example.com:8443/a/b?q=1&r=two#frag", AppUtils.INSTANCE.parseUrl("https://user:pw@example.com:8443/a/b?q=1&r=two#frag").toString());
        URLBuilder copy = new URLBuilder();
        // A parameter appended to the copy must not appear in the source, so the copy gets its own
        // parameters while keeping values such as r=two.
        AppUtils.INSTANCE.copyUrlFrom(copy, url);
        copy.getEncodedParameters().appendAll("extra", Collections.singletonList("1"));
        assertNull(url.getEncodedParameters().getAll("extra"));
        assertEquals(Collections.singletonList("two"), copy.getEncodedParameters().getAll("r"));
    }

    @Test
    public void continuationTokensSkipsEmptyAndGivesNullForNone() {
        List<Continuation> continuations = Arrays.asList(new Continuation(new Continuation.NextContinuationData("t1")), new Continuation(null));
        // Continuations without next-data are skipped; when none has a token the result is null,
        // not an empty list.
        assertEquals(Collections.singletonList("t1"), MiscUtils.continuationTokens(continuations));
        assertNull(MiscUtils.continuationTokens(Collections.singletonList(new Continuation(null))));
    }

    @Test
    public void replaceSpanReplacesTheExactSpan() {
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        AppUtils.INSTANCE.replaceSpan(text, new StyleSpan(1), 0, 3);
        // The second call over the same 0..3 range replaces the first StyleSpan, leaving a single
        // span with style 2.
        AppUtils.INSTANCE.replaceSpan(text, new StyleSpan(2), 0, 3);
        StyleSpan[] spans = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, spans[0].getStyle());
    }

    @Test
    public void measurementHelpers() throws Exception {
        BooleanPreference preference = new BooleanPreference(new PreferenceStore(context), "flag", true);
        assertTrue(preference.getValue());
        // A new instance over a new store reads false, so the value is persisted under "flag"
        // rather than held in memory.
        preference.putValue(false);
        assertFalse(new BooleanPreference(new PreferenceStore(context), "flag", true).getValue());
        DatabaseStore store = new DatabaseStore();
        store.insert("app", "auto", "name1");
        assertEquals(1, ((List<?>) new DatabaseQueryCallable(new ServiceClient(new ServiceClient.Service(store)), "app", "auto", "name").call()).size());
        RetryController controller = new RetryController();
        RetryTarget target = new RetryTarget();
        new RetryRunnable(controller, target, 3, 40L, true).run();
        assertTrue(target.prepared && controller.force);
        assertSame(target, controller.applied);
    }

    @Test
    public void findNavControllerFindsTheHostOrThrows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // From the activity's current fragment, the lookup reaches the NavHostFragment's
        // controller; a fragment in an activity without one gets IllegalStateException.
        assertSame(host.getNavController(), AppUtils.findNavController(activity.getCurrentFragment()));
        FragmentActivity plain = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment orphan = new Fragment();
        plain.getSupportFragmentManager().beginTransaction().add(orphan, "orphan").commitNow();
        assertThrows(IllegalStateException.class, () -> AppUtils.findNavController(orphan));
    }

    @Test
    public void showDialogUnwrapsTheContextToTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppCompatDialogFragment dialog = new AppCompatDialogFragment();
        // The activity is wrapped in a ContextWrapper, so showDialog must unwrap it to reach the
        // fragment manager; executePendingTransactions runs the show before the check.
        MiscUtils.showDialog(dialog, new ContextWrapper(activity));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isAdded() && dialog.getDialog().isShowing());
    }
}
