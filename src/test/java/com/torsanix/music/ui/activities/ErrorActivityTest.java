/*
 * Checks the crash path from start to end. A real exception is made by starting ErrorActivity with
 * no error info and is then passed to the default uncaught-exception handler. The activity that
 * this handler starts is then built from the intent it started. That same activity is then used to
 * check three things: copy puts the shown trace on the clipboard, report sends it through a
 * chooser, and navigating up finishes the screen.
 */
package com.torsanix.music.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.libre.music.tube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    @Test
    public void uncaughtExceptionOpensCrashScreenThatCopiesAndReportsTheTrace() {
        Application app = RuntimeEnvironment.getApplication();
        // An exception thrown inside the app: the crash screen started without its error info.
        RuntimeException thrown = null;
        try {
            // Starting the activity with no extras fails inside its onCreate. That gives a genuine
            // exception whose trace names ErrorActivity.onCreate, which the trace assertion below
            // depends on.
            Robolectric.buildActivity(ErrorActivity.class).setup();
        } catch (RuntimeException e) {
            thrown = e;
        }
        // The default handler is called directly rather than letting the thread die, so the test
        // keeps running and can read the intent the handler started.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), thrown);

        // The intent is looked up on the application, which is where the handler started it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from an application context, rather than from an activity, needs
        // NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, started).setup().get();
        String trace = ((TextView) activity.findViewById(R.id.stacktrace)).getText().toString();
        // The trace is also the assertion message, so a failure shows what the screen displayed.
        assertTrue(trace, trace.startsWith("java.lang.NullPointerException") && trace.contains("ErrorActivity.onCreate"));

        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.btn_report).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and the text it shares must
        // equal the shown trace exactly.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(trace, send.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
