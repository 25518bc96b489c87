// Reaches the package-private SafeParcelable constructor of a served Play services class, as that library's own
// creator does from its package; the sign-in creators build what they read through it.
package safeparcel;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public final class HiddenConstructors {
    /** The type's non-private constructor that takes these fields, in order. */
    public static <T> T newInstance(Class<T> type, Object... fields) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            boolean fits = !Modifier.isPrivate(constructor.getModifiers()) && params.length == fields.length;
            for (int i = 0; fits && i < params.length; i++) {
                fits = fields[i] == null ? !params[i].isPrimitive() : MethodType.methodType(params[i]).wrap().returnType().isInstance(fields[i]);
            }
            if (fits) {
                try {
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(fields));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No constructor of " + type.getName() + " for " + fields.length + " fields");
    }
}
