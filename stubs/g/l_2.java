// Stands for androidx.appcompat.app.AppCompatDialogFragment (R8 name g.l_2): the dialog comes from n0().
package g;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class l_2 extends AppCompatDialogFragment {
    public abstract Dialog n0();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n0();
    }
}
