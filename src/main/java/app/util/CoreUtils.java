/*
 * Collects unrelated static helpers and one shared instance. The statics build coroutine channels,
 * log OkHttp task events, check and convert kotlinx.serialization JSON values, suspend for a
 * delay, format durations, compute progression ends, hash descriptors, size hash maps, and read
 * text, system properties and zigzag integers. getIntProperty relies on getLongProperty and
 * asJsonArray on throwUnexpectedElement. The SHARED instance serves as a ValueProvider and as a
 * OneSignal logger, and it sets a view's visibility bits by reflection, caching the looked-up
 * field in two static fields that every call shares.
 */
package app.util;

import android.util.Log;
import android.view.View;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.flow.ProviderRegistry;
import app.flow.ValueProvider;
import app.flow.Sentinel;

import com.onesignal.OSLogger;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.channels.ArrayChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedChannel;
import kotlinx.coroutines.channels.LinkedListChannel;
import kotlinx.coroutines.channels.RendezvousChannel;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonPrimitive;

import flags.BooleanFlags;

public class CoreUtils implements ValueProvider, OSLogger {
    public static final Sentinel EMPTY_SENTINEL = new Sentinel();
    public static final CoreUtils SHARED = new CoreUtils();
    public static final Symbol EMPTY_STATE = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS_STATE = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED_STATE = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED_STATE = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED_STATE = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED_STATE = new Symbol("ON_CLOSE_HANDLER_INVOKED");
    public static final Sentinel CLAIMED_SENTINEL = new Sentinel();
    public static final Sentinel SUSPENDED_SENTINEL = new Sentinel();
    public static final Sentinel DROPPED_SENTINEL = new Sentinel();
    public static final Sentinel RESUMED_SENTINEL = new Sentinel();
    /**
     * Records that the reflective lookup has run, whether or not it succeeded, so it is tried at
     * most once.
     */
    public static boolean viewFlagsFetched = false;
    /**
     * Holds the looked-up field, made accessible. It stays null when the lookup failed, which
     * makes setTransitionVisibility do nothing.
     */
    public static Field viewFlagsField;

    /**
     * Bit 1 of mask resets capacity to RENDEZVOUS. Bit 2 resets the overflow policy to SUSPEND.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int mask) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if ((mask & 1) != 0) {
            capacity = Channel.RENDEZVOUS;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = suspend;
        }

        Channel channel;
        // The four named capacities each pick a channel type; any other value is taken as a buffer
        // size in the default branch.
        switch (capacity) {
            case Channel.BUFFERED: {
                int defaultCapacity = 1;
                // BUFFERED takes the library's default size only with SUSPEND. With a dropping
                // policy it becomes a one-slot buffer, so BUFFERED with DROP_LATEST gives an
                // ArrayChannel of 1.
                if (onBufferOverflow == suspend) {
                    defaultCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
                }
                channel = new ArrayChannel<>(defaultCapacity, onBufferOverflow, null);
                break;
            }
            case Channel.CONFLATED:
                // CONFLATED accepts only SUSPEND; any other policy throws.
                if (!(onBufferOverflow == suspend)) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }

                channel = new ConflatedChannel<>(null);
                break;
            case Channel.RENDEZVOUS:
                // RENDEZVOUS with a dropping policy becomes a one-slot buffer that uses that
                // policy.
                channel = onBufferOverflow == suspend ? new RendezvousChannel<>(null) : new ArrayChannel<>(1, onBufferOverflow, null);
                break;
            case Channel.UNLIMITED:
                // The overflow policy is not passed on here.
                channel = new LinkedListChannel<>(null);
                break;
            default:
                // Capacity 1 with DROP_OLDEST uses the same type as CONFLATED.
                if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    channel = new ConflatedChannel<>(null);
                } else {
                    // For example capacity 8 with SUSPEND gives an ArrayChannel of 8, and capacity
                    // 1 with DROP_LATEST also ends here.
                    channel = new ArrayChannel<>(capacity, onBufferOverflow, null);
                }
        }

        return channel;
    }

    /**
     * Writes "queue message: task" at FINE level, so it shows only when the logger allows FINE.
     */
    public static final void logFine(Task task, TaskQueue queue, String message) {
        Logger logger = TaskRunner.Companion.getLogger();
        String name = queue.getName$okhttp();
        // Left-aligns message in 22 columns so the text after the colon lines up across messages.
        String padded = String.format("%-22s", message);
        Intrinsics.checkNotNullExpressionValue(padded, "format(format, *args)");
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append(" ");
        builder.append(padded);
        builder.append(": ");
        builder.append(task.getName());
        // The string is built before fine checks the level, so its cost is paid even when FINE
        // output is off.
        logger.fine(builder.toString());
    }

    /**
     * Throws IllegalStateException naming the actual encoder class when the encoder is not a
     * JsonEncoder. Otherwise it returns normally, so callers use it as a guard.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + Reflection.getOrCreateKotlinClass(encoder.getClass()));
        }
    }

    /**
     * Makes the same check as requireJsonEncoder but returns the decoder already cast, so callers
     * get the JSON view in one step.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + Reflection.getOrCreateKotlinClass(decoder.getClass()));
        }
        return jsonDecoder;
    }

    /**
     * Suspends the calling coroutine for timeMillis. A zero or negative time returns Unit at once
     * without suspending.
     */
    public static final Object delay(long timeMillis, Continuation continuation) {
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        // Wraps the intercepted continuation so the scheduled wake-up can resume it and
        // cancellation can end the wait.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Long.MAX_VALUE schedules nothing, so the coroutine stays suspended until it is cancelled
        // or resumed some other way.
        if (timeMillis < Long.MAX_VALUE) {
            Delay delay;
            CoroutineContext.Element element = cancellable.getContext().get(ContinuationInterceptor.Key);
            if (element instanceof Delay) {
                delay = (Delay) element;
            } else {
                delay = null;
            }
            // When the context interceptor is not a Delay, the default delay schedules the wake-up.
            if (delay == null) {
                delay = DefaultExecutorKt.getDefaultDelay();
            }
            delay.scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        // COROUTINE_SUSPENDED means the wait has not finished yet and is passed up so the caller
        // suspends. Any other result means it already completed and is reported as Unit.
        Object result = cancellable.getResult();
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Always throws, naming the element's class and the expected kind.
     */
    public static final void throwUnexpectedElement(JsonElement jsonElement, String expected) {
        throw new IllegalArgumentException("Element " + Reflection.getOrCreateKotlinClass(jsonElement.getClass()) + " is not a " + expected);
    }

    /**
     * Renders a nanosecond span in s, ms or µs, rounded to the nearest unit and right-aligned to
     * six characters. Adding or subtracting half a unit before Java's truncating division rounds
     * half away from zero: 1,500,000 gives "  2 ms" and -1,500,000 gives " -2 ms". Thresholds sit
     * half a unit below 1000, so 999,500 becomes "1 ms", not "1000 µs". The seconds unit has a
     * trailing space so each suffix is three characters wide.
     */
    public static final String formatDuration(long nanos) {
        String text;
        if (nanos <= -999500000) {
            text = ((nanos - 500000000) / 1000000000) + " s ";
        } else if (nanos <= -999500) {
            text = ((nanos -500000) / 1000000) + " ms";
        } else if (nanos <= 0) {
            text = ((nanos -500) / 1000) + " \u00b5s";
        } else if (nanos < 999500) {
            text = ((nanos + 500) / 1000) + " \u00b5s";
        } else if (nanos < 999500000) {
            text = ((nanos +500000) / 1000000) + " ms";
        } else {
            text = ((nanos + 500000000) / 1000000000) + " s ";
        }
        String formatted = String.format("%6s", text);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    /**
     * Matches "true" or "false" ignoring case, so "TRUE" gives true. Any other content, such as
     * "1" or "yes", gives null rather than throwing.
     */
    public static final Boolean toBooleanOrNull(JsonPrimitive jsonPrimitive) {
        Intrinsics.checkNotNullParameter(jsonPrimitive, "<this>");
        String content = jsonPrimitive.getContent();
        Intrinsics.checkNotNullParameter(content, "<this>");
        if (kotlin.text.StringsKt.equals(content, "true", true)) {
            return Boolean.TRUE;
        }
        if (kotlin.text.StringsKt.equals(content, "false", true)) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static final JsonArray asJsonArray(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        JsonArray jsonArray = jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
        if (jsonArray != null) {
            return jsonArray;
        }
        throwUnexpectedElement(jsonElement, "JsonArray");
        // Never reached, because throwUnexpectedElement always throws. It only ends the method for
        // Java's flow rules.
        throw null;
    }

    /**
     * Returns the last value a progression from start toward end with this step actually reaches.
     * A positive step lowers end by the gap between the residues of end and start: start 0, end
     * 10, step 3 has residues 1 and 0, a gap of 1, giving 9. A negative step mirrors this upward:
     * start 10, end 0, step -3 gives 1. When the progression is empty, end comes back unchanged. A
     * step of zero throws.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so negative residues are shifted into
                // 0..step-1 before they are compared.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                end -= diff;
            }
        } else if (step < 0) {
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                if (startMod < 0) {
                    startMod += negStep;
                }
                int endMod = end % negStep;
                if (endMod < 0) {
                    endMod += negStep;
                }
                int diff = (startMod - endMod) % negStep;
                if (diff < 0) {
                    diff += negStep;
                }
                end += diff;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    /**
     * Mixes the serial name with the type parameters' array hash, then folds element names and
     * element kinds into two separate 31-based hashes. With no elements, both folded hashes stay
     * 1.
     */
    public static final int hashSerialType(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(typeParams, "typeParams");
        int hashCode = (descriptor.getSerialName().hashCode() * 31) + Arrays.hashCode(typeParams);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (true) {
            if (!(remaining > 0)) {
                break;
            }
            int count = descriptor.getElementsCount();
            int next = remaining - 1;
            // count - remaining runs upward from index 0 while remaining counts down, so elements
            // are folded in index order.
            SerialDescriptor element = descriptor.getElementDescriptor(count - remaining);
            int shifted = namesHash * 31;
            String elementName = element.getSerialName();
            // A null serial name adds 0 rather than failing.
            namesHash = shifted + (elementName != null ? elementName.hashCode() : 0);
            remaining = next;
        }
        int remainingKinds = descriptor.getElementsCount();
        int kindsHash = 1;
        while (true) {
            if (!(remainingKinds > 0)) {
                return ((hashCode * 31) + namesHash) * 31 + kindsHash;
            }
            int count = descriptor.getElementsCount();
            int next = remainingKinds - 1;
            SerialKind kind = descriptor.getElementDescriptor(count - remainingKinds).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
            remainingKinds = next;
        }
    }

    /**
     * Returns a HashMap capacity that holds expectedSize entries at the 0.75 load factor without
     * resizing: 12 gives 12 / 0.75 + 1 = 17. Sizes below 3 just add one. Sizes of 2^30 and up give
     * Integer.MAX_VALUE, and negative sizes come back unchanged.
     */
    public static final int hashMapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) ((((float) expectedSize) / 0.75f) + 1.0f);
    }

    /**
     * Reads the reader to its end in 8192-char chunks and returns all of it as one string. The
     * reader is left open.
     */
    public static final String readText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        // read returns -1 only at the end of the stream, so a read of zero chars keeps the loop
        // going.
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            stringWriter.write(buffer, 0, read);
        }
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }

    /**
     * Reads a system property as a long. A missing property, or one the security manager refuses
     * to show, gives defaultValue. A value that is not a whole number, or that falls outside
     * minValue..maxValue, throws IllegalStateException with the name and value. For the range
     * 1..100, "50" gives 50, while "200" and "abc" throw.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        if (value == null) {
            return defaultValue;
        }
        Long parsed = kotlin.text.StringsKt.toLongOrNull(value);
        StringBuilder builder = new StringBuilder();
        if (parsed != null) {
            long longValue = parsed.longValue();
            boolean inRange = false;
            if (minValue <= longValue && longValue <= maxValue) {
                inRange = true;
            }
            if (inRange) {
                return longValue;
            }
            builder.append("System property '");
            builder.append(propertyName);
            builder.append("' should be in range ");
            builder.append(minValue);
            builder.append("..");
            builder.append(maxValue);
            builder.append(", but is '");
            builder.append(longValue);
            builder.append('\'');
            throw new IllegalStateException(builder.toString());
        }
        builder.append("System property '");
        builder.append(propertyName);
        builder.append("' has unrecognized value '");
        builder.append(value);
        builder.append('\'');
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Mask bit 4 raises the minimum to 1, and bit 8 lifts the maximum to Integer.MAX_VALUE. Both
     * bounds are ints, so any value that passes the range check fits the cast back to int.
     */
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        return (int) getLongProperty(propertyName, defaultValue, (long) minValue, (mask & 8) != 0 ? 2147483647L : (long) maxValue);
    }

    /**
     * Copies the entry the map's iterator yields first into an immutable one-entry map, so which
     * entry depends on the map's order. An empty map makes next() throw NoSuchElementException.
     */
    public static final Map firstEntryAsMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Reverses zigzag encoding, which maps 0, 1, 2, 3 to 0, -1, 1, -2. The low bit picks the sign
     * mask and the unsigned shift drops that bit. For 3, -(1) is all ones and 3 >>> 1 is 1, giving
     * -2; for 4 the result is 0 ^ 2 = 2.
     */
    public static int decodeZigZagInt(int value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    /**
     * Does the same decoding for 64-bit values. The unsigned shift keeps the top bit zero, so
     * large encoded values are not sign-extended.
     */
    public static long decodeZigZagLong(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    /**
     * Returns flag() of the object BooleanFlags.INSTANCE currently holds.
     */
    @Override
    public Object createValue() {
        List list = ProviderRegistry.PROVIDERS;
        return BooleanFlags.INSTANCE.get().flag();
    }

    /**
     * Each logger method forwards the message to OneSignal.Log with its own fixed level number and
     * no throwable.
     */
    public void debug(String message) {
        OneSignal.Log(6, message, null);
    }

    public void error(String message) {
        OneSignal.Log(3, message, null);
    }

    /**
     * Writes a view's visibility bits straight into the private mViewFlags field, so none of
     * View's visibility-change handling runs. The field is looked up on the first call only; after
     * a failed lookup, this and every later call do nothing.
     */
    public void setTransitionVisibility(int visibility, View view) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            // This is set even after a failed lookup, so the failure is logged once and never
            // retried.
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // Reads the current flags so that the bits other than the visibility ones are kept
                // when the value is written back. An access failure leaves the view unchanged.
                int flags = field.getInt(view);
                // & binds tighter than |, so the bits under 0xc are cleared before visibility is
                // ORed in. Bits of visibility outside 0xc are set as given.
                viewFlagsField.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public void verbose(String message) {
        OneSignal.Log(7, message, null);
    }

    public void warning(String message) {
        OneSignal.Log(4, message, null);
    }
}
