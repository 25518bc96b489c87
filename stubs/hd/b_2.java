// Stands for a library listener (id, activity, target, callback) that MiscUtils.enqueueCallback registers; origin unknown.
package hd;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

public final class b_2<T> {
    public final int id;
    public final FragmentActivity activity;
    public final s1.f target;
    public final Function1 callback;

    public b_2(int id, FragmentActivity activity, s1.f target, Function1 callback) {
        this.id = id;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }
}
