package app.flow;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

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

import z7.f9_2;

/**
 * Shared stateless helpers; INSTANCE and INSTANCE_ALT are separate instances of the same class.
 */
public final class MiscUtils implements ValueProvider, ca.f {
    public static final MiscUtils INSTANCE;
    public static final int[] LRC_STYLEABLE;
    public static final MiscUtils INSTANCE_ALT;
    public static final int[] PLAY_PAUSE_STYLEABLE;
    public static final char[] HEX_LOWER;
    public static final char[] HEX_UPPER;

    static {
        INSTANCE = new MiscUtils();
        // Each attribute is read by its position in this array, so reordering or inserting entries
        // shifts every index used to read the styled attributes.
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
        // Indexed by nibble value 0..15, so 0xA maps to 'A' here and to 'a' in HEX_LOWER; both
        // tables must keep exactly 16 entries in this order.
        HEX_UPPER = new char[]{
                '0','1','2','3','4','5','6','7','8','9',
                'A','B','C','D','E','F'
        };
        HEX_LOWER = new char[]{
                '0','1','2','3','4','5','6','7','8','9',
                'a','b','c','d','e','f'
        };
    }

    @Override
    public Object createValue() {
        List providers = ProviderRegistry.PROVIDERS;
        return (int) f9_2.d.E().o();
    }

    @Override
    public Object a(ca.u_2 container) {
        return FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(container);
    }

    /**
     * Lookup order: a serializer built from non-empty type arguments, then the module with no
     * arguments, then ba.a_2.s. If none of them yields a serializer, throwSerializerNotFound is
     * called.
     */
    public static final cg.c_2 serializerForType(me.a_2 typeInfo, androidx.fragment.app.y_2 module) {
        if_.j.e(typeInfo, "typeInfo");
        if_.j.e(module, "module");
        of.d_2 is = typeInfo.a;
        List<?> emptyList = xe.t_2.c;
        cg.c_2 serializer = null;
        of.l_2 typeArgs = typeInfo.c;
        // A null or empty argument list skips straight to the module lookup.
        if (typeArgs != null) {
            List arguments = typeArgs.b();
            boolean empty = arguments.isEmpty();
            if (!empty) {
                serializer = ba.a_2.r(module, typeArgs);
            }
            if (serializer != null) {
                return serializer;
            }
        }
        serializer = module.t0(is, emptyList);
        if (serializer == null) {
            of.d_2 type = is;
            if_.j.e(type, "<this>");
            serializer = ba.a_2.s(type);
            if (serializer == null) {
                ChannelUtils.throwSerializerNotFound(type);
                throw null;
            }
        }
        return serializer;
    }

    /**
     * Nulls are ignored when choosing the element serializer, but their presence makes the result
     * nullable. For [1, null] the result is the wrapped Int serializer; for [1, "a"] two serial
     * names remain and the call throws; an empty or all-null collection falls back to fg.m1.a.
     */
    public static final cg.c_2 serializerForCollection(Collection collection, androidx.fragment.app.y_2 module) {
        if_.j.e(collection, "<this>");
        ArrayList nonNullTypes = new ArrayList();
        for (Object element : collection) {
            if (element != null) {
                nonNullTypes.add(element);
            }
        }
        ArrayList serializers = new ArrayList(xe.l_2.t0(nonNullTypes, 10));
        for (Object it : nonNullTypes) {
            serializers.add(serializerForValue(it, module));
        }
        // Keep one serializer per distinct serial name
        HashSet seen = new HashSet();
        ArrayList distinctTypes = new ArrayList();
        for (Object obj : serializers) {
            Object name = ((cg.c_2) obj).a().a();
            boolean add = seen.add(name);
            if (add == true) {
                distinctTypes.add(obj);
            }
        }
        if (distinctTypes.size() > 1)  {
            StringBuilder sb = new StringBuilder();
            sb.append("Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList collection2 = new ArrayList(xe.l_2.t0(distinctTypes, 10));
            for (Object it2 : distinctTypes) {
                collection2.add(((cg.c_2) it2).a().a());
            }
            String message = sb.append(collection2).toString();
            throw new IllegalStateException(message.toString());
        }
        // After the size check at most one entry remains, so this is that serializer or null for
        // an empty list.
        cg.c_2 elementSerializer = (cg.c_2) xe.r.Q0(distinctTypes);
        if (elementSerializer == null) {
            elementSerializer = fg.m1.a;
        }
        // A serializer whose descriptor already has c() set is returned without scanning for
        // nulls.
        if (elementSerializer.a().c()) {
            return elementSerializer;
        }
        boolean hasNulls;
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
            return ag.f.m(elementSerializer);
        }
        return elementSerializer;
    }

    /**
     * Dispatch is on the runtime shape of value, and List is tested before Set. An array takes the
     * serializer of its first element. An empty array or a null first element falls back to a list
     * of fg.m1.a. Map keys and values are resolved independently.
     */
    public static final cg.c_2 serializerForValue(Object value, androidx.fragment.app.y_2 module) {
        if_.j.e(value, "value");
        if_.j.e(module, "module");
        if (value instanceof List) {
            return ag.f.d(serializerForCollection((Collection) value, module));
        }
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            Object first = null;
            if (array.length != 0) {
                first = array[0];
            }
            if (first != null) {
                return serializerForValue(first, module);
            }
            return ag.f.d(fg.m1.a);
        }
        else if (value instanceof Set) {
            return new fg.o0_2<>(serializerForCollection((Collection) value, module));
        }
        else if (value instanceof Map) {
            Map map = (Map) value;
            return ag.f.e(
                    serializerForCollection(map.keySet(), module),
                    serializerForCollection(map.values(), module)
            );
        }
        // Lookup uses only the runtime class with no type arguments, so generic parameters of
        // value are not reflected.
        if_.d_2 kClass = if_.x_2.a(value.getClass());
        List<?> typeArgs = xe.t_2.c;
        cg.c_2 serializer = module.t0(kClass, typeArgs);
        if (serializer == null) {
            if_.d_2 typeForErrorMessage = if_.x_2.a(value.getClass());
            if_.d_2 type = typeForErrorMessage;
            cg.c_2 externalSerializer = ba.a_2.s(type);
            if (externalSerializer == null) {
                ChannelUtils.throwSerializerNotFound(typeForErrorMessage);
                throw null;
            }
            serializer = externalSerializer;
        }
        return serializer;
    }

    /**
     * Joins the path segments with "/" and prepends "/" when qf.r.h0 is false. For example,
     * segments a and b give "/a/b".
     */
    public static final String encodedPath(ce.d0_2 urlBuilder) {
        if_.j.e(urlBuilder, "<this>");
        String builder = xe.r.H0(urlBuilder.h, "/", null, null, null, 62);
        if (!qf.r.h0(builder, '/')) {
            builder = "/" + builder;
        }
        return builder;
    }

    /**
     * Reads system property "io.ktor.utils.io." + suffix; suffix "x" reads "io.ktor.utils.io.x".
     * Returns defaultValue when the property is absent, when qf.m_2.y returns null, or when access
     * throws SecurityException.
     */
    public static final int getIntProperty(int defaultValue, String suffix) {
        Integer intProperty = null;
        try {
            String stringPropertyWithSuffix = System.getProperty("io.ktor.utils.io." + suffix);
            if (stringPropertyWithSuffix != null)
                intProperty = qf.m_2.y(stringPropertyWithSuffix);
        }
        catch (SecurityException ignored) { }
        defaultValue = intProperty == null ? defaultValue : intProperty;
        return defaultValue;
    }

    public static final void enqueueCallback(int id, FragmentActivity activity, s1.f target, hf.l_2 callback) {
        target.i(new hd.b_2<>(id, activity, target, callback));
    }

    /**
     * A name whose value list is null is still appended, with no values. Names are encoded with
     * the flag false and values with true, so the two may encode differently.
     */
    public static final void appendAllEncoded(ce.a0 builder, ce.z_2 parameters) {
        for (String name : parameters.d()) {
            Iterable values = parameters.e(name);
            if (values == null) {
                values = xe.t_2.c;
            }
            String encodedName = ce.a_2.f(name, false);
            ArrayList<String> encodedValues = new ArrayList<>(xe.l_2.t0(values, 10));
            for (String value : (Iterable<String>) values) {
                if_.j.e(value, "<this>");
                encodedValues.add(ce.a_2.f(value, true));
            }
            builder.a(encodedName, encodedValues);
        }
    }

    /**
     * Returns null when the header has no charset parameter or the name is illegal or unsupported;
     * both exceptions from Charset.forName extend IllegalArgumentException.
     */
    public static final Charset charset(ce.j header) {
        if_.j.e(header, "<this>");
        String name = header.a("charset");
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
     * contributes its own context, overflow and capacity. Capacities -3 and -2 keep the default
     * only under SUSPEND and give 0 otherwise; capacity 0 always gives 0.
     */
    public static final c6.n_2 sharingConfig(vf.g_2 flow) {
        uf.e_2 suspend = uf.e_2.SUSPEND;
        int defaultCapacity = uf.f.a_2.b;
        int bufferCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        if (flow instanceof wf.f) {
            wf.f channelFlow = (wf.f) flow;
            vf.g_2 upstream = channelFlow.g();
            if (upstream != null) {
                int capacity = channelFlow.d;
                if (capacity != -3 && capacity != -2 && capacity != 0) {
                    bufferCapacity = capacity;
                } else if (channelFlow.e != suspend || capacity == 0) {
                    bufferCapacity = 0;
                }
                uf.e_2 overflow = channelFlow.e;
                af.f context = channelFlow.c;
                return new c6.n_2(bufferCapacity, context, overflow, upstream);
            }
        }
        af.g_2 emptyContext = af.g_2.c;
        return new c6.n_2(bufferCapacity, emptyContext, suspend, flow);
    }

    /**
     * Reverse of appendAllEncoded: names are decoded with the flag false and values with true, and
     * a null value list becomes empty.
     */
    public static final ce.z_2 decodeParameters(ce.a0 parameters) {
        if_.j.e(parameters, "parameters");
        he.y_2 builder = SharedUtils.newParametersBuilder();
        for (String name : parameters.d()) {
            Iterable values = parameters.e(name);
            if (values == null) {
                values = xe.t_2.c;
            }
            String decodedName = ce.a_2.e(name, 0, 0, false, 15);
            ArrayList<String> decodedValues = new ArrayList<>(xe.l_2.t0(values, 10));
            for (String value : (Iterable<String>) values) {
                decodedValues.add(ce.a_2.e(value, 0, 0, true, 11));
            }
            builder.a(decodedName, decodedValues);
        }
        return new ce.c0(builder.b);
    }

    /**
     * Two nulls compare equal; a null first with a non-null second compares unequal without
     * calling equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    public static final String authority(ce.d0_2 url) {
        if_.j.e(url, "<this>");
        StringBuilder builder = new StringBuilder();
        StringBuilder userInfo = new StringBuilder();
        String user = url.e;
        String password = url.f;
        if (user != null) {
            userInfo.append(user);
            if (password != null) {
                userInfo.append(':');
                userInfo.append(password);
            }
            userInfo.append("@");
        }
        String userInfoText = userInfo.toString();
        if_.j.d(userInfoText, "StringBuilder().apply(builderAction).toString()");
        builder.append(userInfoText);
        builder.append(url.b);
        int port = url.c;
        // The port is only written when it differs from the protocol's default
        if (port != 0 && port != url.a.b) {
            builder.append(":");
            builder.append(String.valueOf(url.c));
        }
        String result = builder.toString();
        if_.j.d(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Continuations without next data or without a token are skipped. Returns null rather than an
     * empty list, so callers must check for null.
     */
    public static final ArrayList continuationTokens(List continuations) {
        ArrayList tokens = new ArrayList<>();
        Iterator iterator = continuations.iterator();
        while (iterator.hasNext()) {
            String token = null;
            Continuation.NextContinuationData data = ((Continuation) iterator.next()).a;
            if (data != null) {
                token = data.a;
            }
            if (token != null) {
                tokens.add(token);
            }
        }
        return tokens.isEmpty() ? null : tokens;
    }

    public static final SharedPreferences preferences(androidx.fragment.app.q_2 fragment) {
        if_.j.e(fragment, "<this>");
        return SharedUtils.getDefaultPreferences(fragment.a0());
    }

    public static final sf.i1_2 launchSharing(sf.f0_2 scope, af.f context, vf.g_2 upstream, vf.j0_2 shared, Object initialValue) {
        vf.v0_2 started = vf.t0_2.a_2.b;
        return sf.f.d(scope, context, if_.j.a(started, vf.t0_2.a_2.a) ? 1 : 4, new vf.b0_2(started, upstream, shared, initialValue, null));
    }

    /**
     * Throws ClassCastException when the host is not an AppCompatActivity.
     */
    public static final AppCompatActivity requireAppCompatActivity(androidx.fragment.app.q_2 fragment) {
        if_.j.e(fragment, "<this>");
        return (AppCompatActivity) fragment.Y();
    }

    public static final void setEncodedPath(ce.d0_2 url, String value) {
        if_.j.e(url, "<this>");
        if_.j.e(value, "value");
        url.e(xe.r.X0(qf.r.f0(value, new char[]{'/'})));
    }

    /**
     * When no AppCompatActivity is reachable through the wrapper chain, the dialog is not shown
     * and nothing reports it.
     */
    public static void showDialog(g.l_2 dialog, Context context) {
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
                if (context != null) {
                    continue;
                }
            }
            // Reached when the context is not a ContextWrapper or its base context is null.
            activity = null;
            break;
        }
        if (activity != null) {
            dialog.q0(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Copies min(other's readable bytes, maxSize) into buffer at its write position and returns
     * that count. When space before the limit is short, the reserved end gap is used by raising
     * the limit to capacity. Example: limit 100, write 90, capacity 108, size 15: free 10, 8 + 10
     * = 18 ≥ 15, so the limit becomes 108.
     */
    public static final int writeBufferAppend(qe.a_2 buffer, qe.a_2 other, int maxSize) {
        if_.j.e(other, "other");
        int size = Math.min(other.c - other.b, maxSize);
        int limit = buffer.e;
        int writePosition = buffer.c;
        int free = limit - writePosition;
        if (free <= size) {
            int capacity = buffer.f;
            if (capacity - limit + free < size) {
                throw new IllegalArgumentException("Can't append buffer: not enough free space at the end");
            }
            if (writePosition + size - limit > 0) {
                buffer.e = capacity;
            }
        }
        ByteBuffer memory = buffer.a;
        oe.b_2.a(other.a, memory, other.b, size, writePosition);
        // Both sides advance by the same count: other's read position and buffer's write position.
        other.c(size);
        buffer.a(size);
        return size;
    }

    public static final void writeFully(qe.c_2 output, ByteBuffer buffer) {
        if_.j.e(output, "<this>");
        int limit = buffer.limit();
        re.a_2 chunk = BufferUtils.requestWriteBuffer(output, 1, null);
        try {
            while (true) {
                // The source limit is narrowed so one copy never exceeds the chunk's free space,
                // then restored so hasRemaining sees the rest of the data.
                int size = Math.min(buffer.remaining(), chunk.e - chunk.c);
                ((Buffer) buffer).limit(buffer.position() + size);
                o7.a_2.k(chunk, buffer);
                ((Buffer) buffer).limit(limit);
                if (!buffer.hasRemaining()) {
                    return;
                }
                chunk = BufferUtils.requestWriteBuffer(output, 1, chunk);
            }
        } finally {
            // Runs on normal return and on exceptions alike.
            output.a();
        }
    }
}
