// Stands for a library listener (id, activity, target, callback) that MiscUtils.enqueueCallback registers; origin unknown.
package registry;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityCallback<T> {
    public final int id;
    public final FragmentActivity activity;
    public final ListenerRegistry target;
    public final Function1 callback;

    public ActivityCallback(int id, FragmentActivity activity, ListenerRegistry target, Function1 callback) {
        this.id = id;
        this.activity = activity;
        this.target = target;
        this.callback = callback;
    }
}
