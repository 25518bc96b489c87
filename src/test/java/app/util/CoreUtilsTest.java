/*
 * Checks CoreUtils helpers against the Kotlin and kotlinx functions they match, and against fixed
 * expected outputs. It covers duration formatting, progression and map-capacity arithmetic, zigzag
 * decoding, bounded system properties, channel construction, JSON boolean parsing, descriptor
 * hashing, coroutine delay and view visibility.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.internal.ProgressionUtilKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.ArrayChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ConflatedChannel;
import kotlinx.coroutines.channels.LinkedListChannel;
import kotlinx.coroutines.channels.RendezvousChannel;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    @Test public void formatDurationRoundsEachUnit() {
        // Each value is rounded to the nearest whole unit, halves away from zero: 1,500 ns is 1.5
        // µs, shown as 2, and -1,500 ns as -2.
        assertEquals("  2 µs", CoreUtils.formatDuration(1_500));
        assertEquals(" -2 µs", CoreUtils.formatDuration(-1_500));
        // 999,500 ns rounds to 1,000 µs and is shown as 1 ms, so the unit is chosen after
        // rounding. The number is right-aligned in three characters, and "s" gets a trailing space
        // to match the two-character units.
        assertEquals("  1 ms", CoreUtils.formatDuration(999_500));
        assertEquals(" -1 ms", CoreUtils.formatDuration(-999_500));
        assertEquals("  1 s ", CoreUtils.formatDuration(999_500_000));
        assertEquals(" -2 s ", CoreUtils.formatDuration(-1_500_000_000));
    }

    @Test public void numericHelpersMatchKotlin() {
        for (int start = -7; start <= 7; start += 7) {
            for (int end = -10; end <= 10; end += 5) {
                for (int step : new int[] {-3, -1, 2, 3}) {
                    // Every start from -7 to 7 in steps of 7, every end from -10 to 10 in steps of
                    // 5, and each listed step, negative ones included, must give Kotlin's last
                    // element; a step of 0 is rejected.
                    assertEquals(ProgressionUtilKt.getProgressionLastElement(start, end, step), CoreUtils.progressionLastElement(start, end, step));
                }
            }
        }
        assertThrows(IllegalArgumentException.class, () -> CoreUtils.progressionLastElement(0, 1, 0));
        for (int size : new int[] {-1, 0, 2, 3, 12, 1 << 30}) {
            assertEquals(MapsKt.mapCapacity(size), CoreUtils.hashMapCapacity(size));
        }
        for (int n : new int[] {0, 1, -1, 2, Integer.MAX_VALUE, Integer.MIN_VALUE}) {
            // The argument is n in zigzag form, so decoding must give back n: for example -1
            // encodes to 1, and Integer.MIN_VALUE to -1 with all bits set.
            assertEquals(n, CoreUtils.decodeZigZagInt((n << 1) ^ (n >> 31)));
            assertEquals(n, CoreUtils.decodeZigZagLong(((long) n << 1) ^ ((long) n >> 63)));
        }
    }

    @Test public void systemProperties() {
        // An unset property yields the default; a set value outside the allowed range, or one that
        // is not a number, raises IllegalStateException.
        assertEquals(5L, CoreUtils.getLongProperty("core.test.unset", 5, 0, 10));
        System.setProperty("core.test", "7");
        assertEquals(7, CoreUtils.getIntProperty("core.test", 1, 0, 0, 8));
        assertThrows(IllegalStateException.class, () -> CoreUtils.getLongProperty("core.test", 1, 8, 10));
        System.setProperty("core.test", "0");
        assertThrows(IllegalStateException.class, () -> CoreUtils.getIntProperty("core.test", 1, 0, 9, 4));
        System.setProperty("core.test", "x");
        assertThrows(IllegalStateException.class, () -> CoreUtils.getLongProperty("core.test", 1, 0, 10));
        // System properties are process-wide, so this one is cleared to keep it out of other
        // tests.
        System.clearProperty("core.test");
    }

    @Test public void channelKinds() {
        assertTrue(CoreUtils.createChannel(5, null, 3) instanceof RendezvousChannel);
        assertTrue(CoreUtils.createChannel(0, BufferOverflow.DROP_LATEST, 0) instanceof ArrayChannel);
        assertTrue(CoreUtils.createChannel(-2, BufferOverflow.SUSPEND, 0) instanceof ArrayChannel);
        // Integer.MAX_VALUE with SUSPEND gives an unbounded linked-list channel and capacity 1
        // with DROP_OLDEST a conflated one, while -1 with DROP_OLDEST is rejected.
        assertTrue(CoreUtils.createChannel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, 0) instanceof LinkedListChannel);
        assertTrue(CoreUtils.createChannel(1, BufferOverflow.DROP_OLDEST, 0) instanceof ConflatedChannel);
        assertThrows(IllegalArgumentException.class, () -> CoreUtils.createChannel(-1, BufferOverflow.DROP_OLDEST, 0));
    }

    @Test public void jsonAndSerialHelpers() {
        assertEquals(Boolean.TRUE, CoreUtils.toBooleanOrNull(JsonElementKt.JsonPrimitive("true")));
        assertEquals(Boolean.FALSE, CoreUtils.toBooleanOrNull(JsonElementKt.JsonPrimitive("false")));
        // Only the exact texts "true" and "false" convert; "1" gives null.
        assertEquals(null, CoreUtils.toBooleanOrNull(JsonElementKt.JsonPrimitive("1")));
        SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("P", new SerialDescriptor[0], b -> {
            b.element("a", IntSerializer.INSTANCE.getDescriptor(), List.of(), false);
            b.element("b", StringSerializer.INSTANCE.getDescriptor(), List.of(), false);
            return Unit.INSTANCE;
        });
        // For a class descriptor with no type parameters, the helper's hash equals the
        // descriptor's own hashCode.
        assertEquals(descriptor.hashCode(), CoreUtils.hashSerialType(descriptor, new SerialDescriptor[0]));
    }

    @Test public void delayAndViewFlags() throws Exception {
        long start = System.nanoTime();
        assertEquals(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CoreUtils.delay(30, c)));
        // At least 30,000,000 ns must pass, showing that delay(30) waits 30 ms inside runBlocking.
        assertTrue(System.nanoTime() - start >= 30_000_000);
        View view = new View(RuntimeEnvironment.getApplication());
        CoreUtils.SHARED.setTransitionVisibility(View.INVISIBLE, view);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
