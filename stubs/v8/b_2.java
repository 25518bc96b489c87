// Stands for com.google.android.material.dialog.MaterialAlertDialogBuilder (R8 name v8.b_2): its R8-named member
// over the real class.
package v8;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    public b_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    /** setTitle(int). */
    public b_2 n(int titleId) {
        setTitle(titleId);
        return this;
    }
}
