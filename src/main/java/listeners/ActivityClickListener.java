/*
 * Turns a click into an action on the held activity, chosen by type; only type 0 does anything,
 * and any other type makes the click a no-op. For type 0 it reads the text of the activity's
 * stacktrace view and offers it as plain text through the system share chooser.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.libre.music.tube.R;

/**
 * Click listener that acts on its activity. Type 0: the crash screen's report button sends the
 * stack trace that the screen shows.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // The text is read at click time, from whatever layout the activity has set by then.
            CharSequence stackTrace = ((TextView) activity.findViewById(R.id.stacktrace)).getText();
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.stack_trace))
                    .putExtra(Intent.EXTRA_TEXT, stackTrace.toString());
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.report)));
        }
    }
}
