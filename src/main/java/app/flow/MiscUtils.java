/*
 * Groups unrelated helpers that share no mutable state, only constant tables: a ValueProvider and
 * Firebase ComponentFactory, styleable attribute arrays and hex digit tables,
 * kotlinx.serialization lookup, Ktor URL, parameter, charset and byte-buffer helpers, coroutine
 * sharing setup, and small fragment and dialog helpers. The serializer functions are mutually
 * recursive. serializerForValue dispatches on container shape and calls serializerForCollection,
 * which calls serializerForValue again for each non-null element, so nested collections resolve
 * depth-first. appendAllEncoded and decodeParameters are the encode and decode halves for
 * parameter builders.
 */
package app.flow;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.libre.music.tube.R;
import com.torsanix.innertube.models.Continuation;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.ktor.http.CodecsKt;
import io.ktor.http.URLBuilder;

import flags.MeasurementFlags;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class MiscUtils implements ValueProvider, ComponentFactory {
    public static final MiscUtils INSTANCE;
    /**
     * If this array is passed to obtainStyledAttributes, the results are indexed by position here,
     * so reordering entries changes which attribute each index reads.
     */
    public static final int[] LRC_STYLEABLE;
    /**
     * This is a second, distinct instance, so identity comparisons against INSTANCE are false.
     */
    public static final MiscUtils INSTANCE_ALT;
    public static final int[] PLAY_PAUSE_STYLEABLE;
    /**
     * Indexed by a nibble value 0..15; for example, 11 maps to 'b' here and to 'B' in HEX_UPPER.
     */
    public static final char[] HEX_LOWER;
    public static final char[] HEX_UPPER;

    static {
        INSTANCE = new MiscUtils();
        LRC_STYLEABLE = new int[]{
                R.attr.lrcAnimationDuration,
                R.attr.lrcCurrentTextColor,
                R.attr.lrcDividerHeight,
                R.attr.lrcLabel,
                R.attr.lrcNormalTextColor,
                R.attr.lrcNormalTextSize,
                R.attr.lrcPadding,
                R.attr.lrcShowTimeline,
                R.attr.lrcTextGravity,
                R.attr.lrcTextSize,
                R.attr.lrcTimeTextColor,
                R.attr.lrcTimeTextSize,
                R.attr.lrcTimelineColor,
                R.attr.lrcTimelineHeight,
                R.attr.lrcTimelineTextColor,
                R.attr.lrcUnsyncedTextColor
        };
        PLAY_PAUSE_STYLEABLE = new int[]{R.attr.playPauseButtonTint};
        INSTANCE_ALT = new MiscUtils();
        HEX_UPPER = new char[]{
                '0','1','2','3','4','5','6','7','8','9',
                'A','B','C','D','E','F'
        };
        HEX_LOWER = new char[]{
                '0','1','2','3','4','5','6','7','8','9',
                'a','b','c','d','e','f'
        };
    }

    /**
     * The cast yields a boxed Integer; if countFlag returns a wider type, its high bits are
     * dropped.
     */
    @Override
    public Object createValue() {
        List providers = ProviderRegistry.PROVIDERS;
        return (int) MeasurementFlags.INSTANCE.get().countFlag();
    }

    /**
     * Delegates Firebase component construction to the registrar's component factory method and
     * passes the container through unchanged.
     */
    @Override
    public Object create(ComponentContainer container) {
        return FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(container);
    }

    /**
     * Lookup order: a serializer built from non-empty type arguments, then the module with no
     * arguments, then the class's own serializer. If none of them yields a serializer,
     * throwSerializerNotFound is called.
     */
    public static final KSerializer serializerForType(io.ktor.util.reflect.TypeInfo typeInfo, SerializersModule module) {
        Intrinsics.checkNotNullParameter(typeInfo, "typeInfo");
        Intrinsics.checkNotNullParameter(module, "module");
        KClass kClass = typeInfo.getType();
        List<?> emptyList = CollectionsKt.emptyList();
        KSerializer serializer = null;
        kotlin.reflect.KType kotlinType = typeInfo.getKotlinType();
        // Type arguments are used only when the full Kotlin type is known. For List<String> they
        // are non-empty, so the full type is tried first, while a plain class goes straight to the
        // module.
        if (kotlinType != null) {
            List arguments = kotlinType.getArguments();
            boolean empty = arguments.isEmpty();
            if (!empty) {
                serializer = SerializersKt.serializerOrNull(module, kotlinType);
            }
            if (serializer != null) {
                return serializer;
            }
        }
        // The contextual lookup sees only the erased class with no arguments, so a generic type
        // that failed above is retried here without its type arguments.
        serializer = module.getContextual(kClass, (List) emptyList);
        if (serializer == null) {
            Intrinsics.checkNotNullParameter(kClass, "<this>");
            serializer = SerializersKt.serializerOrNull(kClass);
            if (serializer == null) {
                ChannelUtils.throwSerializerNotFound(kClass);
                // If throwSerializerNotFound ever returned, throw null would raise a
                // NullPointerException, so the method never returns a null serializer.
                throw null;
            }
        }
        return serializer;
    }

    /**
     * Nulls are ignored when choosing the element serializer, but their presence makes the result
     * nullable. For [1, null] the result is the wrapped Int serializer; for [1, "a"] two serial
     * names remain and the call throws; an empty or all-null collection falls back to kotlinx.serialization.internal.StringSerializer.INSTANCE.
     */
    public static final KSerializer serializerForCollection(Collection collection, SerializersModule module) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        ArrayList nonNullTypes = new ArrayList();
        for (Object element : collection) {
            if (element != null) {
                nonNullTypes.add(element);
            }
        }
        // Each element is resolved through serializerForValue, so the inner lists of a list of
        // lists are resolved recursively, and the work grows with the element count, not with the
        // number of distinct types.
        ArrayList serializers = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonNullTypes, 10));
        for (Object it : nonNullTypes) {
            serializers.add(serializerForValue(it, module));
        }
        // Keep one serializer per distinct serial name
        HashSet seen = new HashSet();
        ArrayList distinctTypes = new ArrayList();
        for (Object obj : serializers) {
            Object name = ((KSerializer) obj).getDescriptor().getSerialName();
            if (seen.add(name)) {
                distinctTypes.add(obj);
            }
        }
        // The message lists every distinct serial name found, such as kotlin.Int and kotlin.String
        // for [1, "a"].
        if (distinctTypes.size() > 1)  {
            StringBuilder sb = new StringBuilder();
            sb.append("Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList serialNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinctTypes, 10));
            for (Object it2 : distinctTypes) {
                serialNames.add(((KSerializer) it2).getDescriptor().getSerialName());
            }
            String message = sb.append(serialNames).toString();
            throw new IllegalStateException(message);
        }
        // This is null only when no non-null element existed, because more than one distinct
        // serializer was rejected above.
        KSerializer elementSerializer = (KSerializer) CollectionsKt.singleOrNull(distinctTypes);
        if (elementSerializer == null) {
            elementSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        }
        // A serializer whose descriptor is already nullable is returned without scanning for
        // nulls.
        if (elementSerializer.getDescriptor().isNullable()) {
            return elementSerializer;
        }
        boolean hasNulls;
        // The collection is scanned again because nonNullTypes dropped the nulls. An empty
        // collection counts as having none.
        if (collection instanceof Collection && collection.isEmpty()) {
            hasNulls = false;
        }
        else {
            hasNulls = false;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (it.next() == null) {
                    hasNulls = true;
                    break;
                }
            }
        }
        if (hasNulls) {
            return BuiltinSerializersKt.getNullable(elementSerializer);
        }
        return elementSerializer;
    }

    /**
     * Dispatch is on the runtime shape of value, and List is tested before Set. An array takes the
     * serializer of its first element. An empty array or a null first element falls back to a list
     * of kotlinx.serialization.internal.StringSerializer.INSTANCE. Map keys and values are resolved independently.
     */
    public static final KSerializer serializerForValue(Object value, SerializersModule module) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(module, "module");
        // List is tested before arrays, Set and Map, so an object that is both a List and a Set
        // gets the list serializer.
        if (value instanceof List) {
            return BuiltinSerializersKt.ListSerializer(serializerForCollection((Collection) value, module));
        }
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            Object first = null;
            if (array.length != 0) {
                first = array[0];
            }
            // A non-empty array is not wrapped in ListSerializer, unlike the empty case below, so
            // [1, 2] yields the element's Int serializer itself.
            if (first != null) {
                return serializerForValue(first, module);
            }
            return BuiltinSerializersKt.ListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
        }
        else if (value instanceof Set) {
            return BuiltinSerializersKt.SetSerializer(serializerForCollection((Collection) value, module));
        }
        else if (value instanceof Map) {
            // Keys and values are resolved as two separate collections, so mixed value types throw
            // from the value side even when all keys match.
            Map map = (Map) value;
            return BuiltinSerializersKt.MapSerializer(
                    serializerForCollection(map.keySet(), module),
                    serializerForCollection(map.values(), module)
            );
        }
        // Any other value is looked up first as a contextual serializer in module, then as its
        // class's own serializer. Only the runtime class is used, so generic arguments are never
        // consulted.
        KClass kClass = Reflection.getOrCreateKotlinClass(value.getClass());
        List<?> typeArgs = CollectionsKt.emptyList();
        KSerializer serializer = module.getContextual(kClass, (List) typeArgs);
        if (serializer == null) {
            KClass typeForErrorMessage = Reflection.getOrCreateKotlinClass(value.getClass());
            KSerializer externalSerializer = SerializersKt.serializerOrNull(typeForErrorMessage);
            if (externalSerializer == null) {
                ChannelUtils.throwSerializerNotFound(typeForErrorMessage);
                throw null;
            }
            serializer = externalSerializer;
        }
        return serializer;
    }

    /**
     * Joins the path segments with "/" and prepends "/" when the result does not start with it.
     * For example, segments a and b give "/a/b".
     */
    public static final String encodedPath(URLBuilder urlBuilder) {
        Intrinsics.checkNotNullParameter(urlBuilder, "<this>");
        String builder = String.join("/", urlBuilder.getEncodedPathSegments());
        // An empty segment list joins to "" and becomes "/". Segments "", "a", as setEncodedPath
        // produces for "/a", join to "/a" and are left unchanged.
        if (!builder.startsWith("/")) {
            builder = "/" + builder;
        }
        return builder;
    }

    /**
     * Reads system property "io.ktor.utils.io." + suffix; suffix "x" reads "io.ktor.utils.io.x".
     * Returns defaultValue when the property is absent, when it is not an integer, or when access
     * throws SecurityException.
     */
    public static final int getIntProperty(int defaultValue, String suffix) {
        Integer intProperty = null;
        try {
            String stringPropertyWithSuffix = System.getProperty("io.ktor.utils.io." + suffix);
            if (stringPropertyWithSuffix != null)
                intProperty = StringsKt.toIntOrNull(stringPropertyWithSuffix);
        }
        catch (SecurityException ignored) { }
        // Parsed values are not range-checked, so "0" or "-5" are returned as given.
        defaultValue = intProperty == null ? defaultValue : intProperty;
        return defaultValue;
    }

    /**
     * The ActivityCallback wrapper receives target as well as being added to it, together with the
     * id, the activity and the callback.
     */
    public static final void enqueueCallback(int id, FragmentActivity activity, registry.ListenerRegistry target, kotlin.jvm.functions.Function1 callback) {
        target.addListener(new registry.ActivityCallback<>(id, activity, target, callback));
    }

    /**
     * Percent-encodes every name and each of its values, then appends them to builder in their
     * original order. Names are encoded with false and values with true as the second argument. A
     * name whose value list is null is still appended, with an empty list.
     */
    public static final void appendAllEncoded(app.http.params.ParametersBuilder builder, io.ktor.http.Parameters parameters) {
        for (String name : parameters.names()) {
            Iterable values = parameters.getAll(name);
            if (values == null) {
                values = CollectionsKt.emptyList();
            }
            String encodedName = CodecsKt.encodeURLParameter(name, false);
            ArrayList<String> encodedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (String value : (Iterable<String>) values) {
                // A null value is rejected here before it is encoded.
                Intrinsics.checkNotNullParameter(value, "<this>");
                encodedValues.add(CodecsKt.encodeURLParameter(value, true));
            }
            builder.appendAll(encodedName, encodedValues);
        }
    }

    /**
     * Returns null when the charset parameter is missing, malformed or unsupported, because
     * Charset.forName reports both kinds of name error as IllegalArgumentException subclasses. For
     * example, charset=utf-8 gives UTF-8 and charset=nope gives null.
     */
    public static final Charset charset(io.ktor.http.HeaderValueWithParameters header) {
        Intrinsics.checkNotNullParameter(header, "<this>");
        String name = header.parameter("charset");
        Charset charset = null;
        if (name != null) {
            try {
                charset = Charset.forName(name);
            } catch (IllegalArgumentException ignored) {}
        }
        return charset;
    }

    /**
     * Default buffer is max(1, default) - 1, so 64 gives 63. A channel flow with an upstream
     * contributes its own context, overflow and capacity. Capacities OPTIONAL_CHANNEL and BUFFERED
     * keep the default only under SUSPEND and give 0 otherwise; RENDEZVOUS always gives 0.
     */
    public static final coroutines.SharingConfig sharingConfig(kotlinx.coroutines.flow.Flow flow) {
        kotlinx.coroutines.channels.BufferOverflow suspend = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        int defaultCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
        // The max keeps a default below 1 from producing a negative capacity.
        int bufferCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        if (flow instanceof kotlinx.coroutines.flow.internal.ChannelFlow) {
            kotlinx.coroutines.flow.internal.ChannelFlow channelFlow = (kotlinx.coroutines.flow.internal.ChannelFlow) flow;
            // When dropChannelOperators returns null, the flow falls through and is shared as-is
            // with the default settings below.
            kotlinx.coroutines.flow.Flow upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                int capacity = channelFlow.capacity;
                // An explicit capacity, such as one from buffer(10), is used exactly as given.
                if (capacity != Channel.OPTIONAL_CHANNEL && capacity != Channel.BUFFERED && capacity != Channel.RENDEZVOUS) {
                    bufferCapacity = capacity;
                } else if (channelFlow.onBufferOverflow != suspend || capacity == Channel.RENDEZVOUS) {
                    bufferCapacity = 0;
                }
                kotlinx.coroutines.channels.BufferOverflow overflow = channelFlow.onBufferOverflow;
                kotlin.coroutines.CoroutineContext context = channelFlow.context;
                return new coroutines.SharingConfig(bufferCapacity, context, overflow, upstream);
            }
        }
        kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        // A flow that is not a channel flow gets the default buffer, an empty context and SUSPEND
        // overflow.
        return new coroutines.SharingConfig(bufferCapacity, emptyContext, suspend, flow);
    }

    /**
     * Counterpart to appendAllEncoded: builds a fresh parameters object whose names and values are
     * URL-decoded as UTF-8. Values are decoded with the flag true and names with false, and a name
     * without values keeps an empty list.
     */
    public static final io.ktor.http.Parameters decodeParameters(app.http.params.ParametersBuilder parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        app.http.params.ParametersBuilderImpl builder = SharedUtils.newParametersBuilder();
        for (String name : parameters.names()) {
            Iterable values = parameters.getAll(name);
            if (values == null) {
                values = CollectionsKt.emptyList();
            }
            String decodedName = CodecsKt.decodeURLQueryComponent(name, 0, name.length(), false, Charsets.UTF_8);
            ArrayList<String> decodedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (String value : (Iterable<String>) values) {
                decodedValues.add(CodecsKt.decodeURLQueryComponent(value, 0, value.length(), true, Charsets.UTF_8));
            }
            builder.appendAll(decodedName, decodedValues);
        }
        return builder.build();
    }

    /**
     * A null first argument equals only null; otherwise first.equals(second) decides, so
     * asymmetric equals implementations make the argument order matter.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static final String authority(URLBuilder url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        StringBuilder builder = new StringBuilder();
        StringBuilder userInfo = new StringBuilder();
        String user = url.getEncodedUser();
        String password = url.getEncodedPassword();
        if (user != null) {
            userInfo.append(user);
            if (password != null) {
                userInfo.append(':');
                userInfo.append(password);
            }
            userInfo.append("@");
        }
        String userInfoText = userInfo.toString();
        Intrinsics.checkNotNullExpressionValue(userInfoText, "StringBuilder().apply(builderAction).toString()");
        builder.append(userInfoText);
        builder.append(url.getHost());
        int port = url.getPort();
        // The port is only written when it differs from the protocol's default
        if (port != 0 && port != url.getProtocol().getDefaultPort()) {
            builder.append(":");
            builder.append(String.valueOf(url.getPort()));
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Collects each continuation's token in list order, skipping entries with no data or a null
     * token. Elements must be non-null, and an empty result is returned as null rather than as an
     * empty list.
     */
    public static final ArrayList continuationTokens(List continuations) {
        ArrayList tokens = new ArrayList<>();
        Iterator iterator = continuations.iterator();
        while (iterator.hasNext()) {
            String token = null;
            Continuation.NextContinuationData data = ((Continuation) iterator.next()).nextContinuationData;
            if (data != null) {
                token = data.continuation;
            }
            if (token != null) {
                tokens.add(token);
            }
        }
        return tokens.isEmpty() ? null : tokens;
    }

    /**
     * Requires an attached fragment, because requireContext throws otherwise.
     */
    public static final SharedPreferences preferences(androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return SharedUtils.getAppPreferences(fragment.requireContext());
    }

    /**
     * The start mode is fixed to Lazily, so the Eagerly comparison is false and the coroutine
     * starts UNDISPATCHED, running in the caller's thread until it first suspends.
     */
    public static final kotlinx.coroutines.Job launchSharing(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.flow.Flow upstream, kotlinx.coroutines.flow.MutableSharedFlow shared, Object initialValue) {
        kotlinx.coroutines.flow.SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.getLazily();
        return kotlinx.coroutines.BuildersKt.launch(scope, context, Intrinsics.areEqual(started, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly()) ? kotlinx.coroutines.CoroutineStart.DEFAULT : kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new coroutines.LaunchSharingBlock(started, upstream, shared, initialValue, null));
    }

    /**
     * Requires an attached fragment hosted by an AppCompatActivity; otherwise requireActivity or
     * the cast throws.
     */
    public static final AppCompatActivity requireAppCompatActivity(androidx.fragment.app.Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return (AppCompatActivity) fragment.requireActivity();
    }

    /**
     * Splits on every '/' and keeps empty pieces without re-encoding them, so "/a/b" gives
     * segments "", "a", "b", which encodedPath turns back into "/a/b".
     */
    public static final void setEncodedPath(URLBuilder url, String value) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        url.setEncodedPathSegments(CollectionsKt.toMutableList((Collection) StringsKt.split(value, new char[]{'/'}, false, 0)));
    }

    /**
     * Shows dialog on the nearest AppCompatActivity found by unwrapping ContextWrapper layers.
     * When none is found, as with an application context, the dialog is silently not shown.
     */
    public static void showDialog(androidx.appcompat.app.AppCompatDialogFragment dialog, Context context) {
        FragmentActivity activity;
        // Unwrap the context until an AppCompatActivity is found
        while (true) {
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            ContextWrapper wrapper;
            if (context instanceof ContextWrapper) {
                wrapper = (ContextWrapper) context;
            } else {
                wrapper = null;
            }
            if (wrapper != null) {
                context = wrapper.getBaseContext();
                // A wrapper whose base context is null ends the search.
                if (context != null) {
                    continue;
                }
            }
            activity = null;
            break;
        }
        if (activity != null) {
            // The fragment is added without a tag.
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Moves up to maxSize readable bytes from other into buffer's write area and returns the
     * count. If they do not fit before limit, the limit is raised to capacity when the end gap can
     * absorb them; otherwise the call throws. Example: capacity 100, limit 92, write position 90,
     * 10 readable bytes: free is 2, 100-92+2=10 is enough, and limit becomes 100.
     */
    public static final int writeBufferAppend(ktor.io.Buffer buffer, ktor.io.Buffer other, int maxSize) {
        Intrinsics.checkNotNullParameter(other, "other");
        int size = Math.min(other.writePosition - other.readPosition, maxSize);
        int limit = buffer.limit;
        int writePosition = buffer.writePosition;
        int free = limit - writePosition;
        // When free equals size the bytes fit exactly, writePosition+size-limit is 0, and limit
        // stays unchanged.
        if (free <= size) {
            int capacity = buffer.capacity;
            if (capacity - limit + free < size) {
                throw new IllegalArgumentException("Can't append buffer: not enough free space at the end");
            }
            if (writePosition + size - limit > 0) {
                buffer.limit = capacity;
            }
        }
        ByteBuffer memory = buffer.memory;
        ktor.io.Memory.copyTo(other.memory, memory, other.readPosition, size, writePosition);
        // The source read position and the destination write position both advance by size, so no
        // byte is copied twice or lost.
        other.discardExact(size);
        buffer.commitWritten(size);
        return size;
    }

    /**
     * Copies all remaining bytes of buffer into output chunk by chunk, asking for at least one
     * free byte per chunk. The source limit is narrowed to the chunk's free space so
     * chunk.writeFully cannot overrun, then restored before the next chunk.
     */
    public static final void writeFully(ktor.io.Output output, ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(output, "<this>");
        int limit = buffer.limit();
        ktor.io.ChunkBuffer chunk = ktor.io.ChunkHeads.prepareWriteHead(output, 1, null);
        try {
            while (true) {
                // Example: with 10 bytes remaining and 4 free in the chunk, the limit becomes
                // position+4, four bytes are written, and a new head is prepared for the other
                // six.
                int size = Math.min(buffer.remaining(), chunk.limit - chunk.writePosition);
                ((Buffer) buffer).limit(buffer.position() + size);
                chunk.writeFully(buffer);
                ((Buffer) buffer).limit(limit);
                if (!buffer.hasRemaining()) {
                    return;
                }
                chunk = ktor.io.ChunkHeads.prepareWriteHead(output, 1, chunk);
            }
        } finally {
            // afterHeadWrite is called on every exit path, including the normal return and an
            // exception.
            output.afterHeadWrite();
        }
    }
}
