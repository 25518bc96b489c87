// Stands for DataBindingUtil's mapper as the app calls it: sMapper = the merged mapper, which DataBindingUtil keeps private.
package androidx.databinding;

public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
}
