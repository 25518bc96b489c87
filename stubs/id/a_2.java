// Stands for androidx.lifecycle.LiveData with its initial value: g() = onActive(), h() = onInactive(), k() = setValue().
package id;

import androidx.lifecycle.LiveData;

public class a_2<T> extends LiveData<T> {
    public a_2(T value) {
        super(value);
    }

    @Override
    protected final void onActive() {
        g();
    }

    @Override
    protected final void onInactive() {
        h();
    }

    public void g() {
    }

    public void h() {
    }

    public void k(T value) {
        setValue(value);
    }
}
