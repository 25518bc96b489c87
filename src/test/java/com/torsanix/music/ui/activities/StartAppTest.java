/*
 * Finds the launcher activity through the package manager instead of naming a class, then builds
 * it with the launch intent through setup(). It then inspects the window in two ways. A
 * depth-first walk over the view tree collects the visible texts and prints them. The decor view
 * is also drawn into a bitmap and written as a PNG. Drawing into the bitmap depends on the NATIVE
 * graphics mode set on the class.
 */
package com.torsanix.music.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the app's launcher activity through the manifest's launcher intent,
 * drives it to resumed, prints the texts that the screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the resolved launcher class is not an Activity,
        // so the generic type used below holds.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen of " + launcher.getSimpleName() + ":" + texts);
        // An empty result means the screen showed no visible TextView at all, and the collected
        // text is the failure message.
        assertTrue(texts.toString(), texts.length() > 0);

        // The bitmap takes the decor view's laid-out size from setup(). A width or height of 0
        // would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or the stream
        // constructor throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /**
     * Appends one indented line per shown TextView, in depth-first order. isShown also requires
     * every ancestor to be visible. An empty TextView adds its hint in brackets, so an empty field
     * with no hint adds "[null]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            texts.append("\n  ").append(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
