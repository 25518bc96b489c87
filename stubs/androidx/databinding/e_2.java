// Stands for DataBindingUtil's R8 form as the app calls it: a = the merged mapper (DataBindingUtil's sMapper).
package androidx.databinding;

public final class e_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();
}
