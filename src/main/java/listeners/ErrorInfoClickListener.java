/*
 * Handles clicks on the crash screen using the ErrorInfo it was given; only type 0 acts, and any
 * other type ignores the click. Type 0 copies the stored stack trace, not the text on screen,
 * under the stack_trace label and confirms with a short toast.
 */
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.libre.music.tube.R;
import com.torsanix.music.ui.activities.ErrorActivity;

import model.ErrorInfo;

/**
 * Click listener of the crash screen that acts on its ErrorInfo. Type 0: the copy button puts the
 * stack trace on the clipboard.
 */
public final class ErrorInfoClickListener implements View.OnClickListener {
    public final int type;
    public final ErrorActivity activity;
    public final ErrorInfo errorInfo;

    public ErrorInfoClickListener(int type, ErrorActivity activity, ErrorInfo errorInfo) {
        this.type = type;
        this.activity = activity;
        this.errorInfo = errorInfo;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.stack_trace), errorInfo.stackTrace));
            // The toast is the only feedback the user gets; the clipboard write itself reports
            // nothing.
            Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }
}
