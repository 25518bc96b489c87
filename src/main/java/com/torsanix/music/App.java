/*
 * At startup, installs a handler that launches ErrorActivity with an ErrorInfo of the exception,
 * then ends the process.
 */
package com.torsanix.music;

import android.app.Application;
import android.os.Process;

import com.torsanix.music.ui.activities.ErrorActivity;

import model.ErrorInfo;

/**
 * The application: an uncaught exception on any thread opens the crash screen with its stack trace.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ErrorActivity.Launcher.start(this, ErrorInfo.of(throwable));
            // The earlier default handler is replaced and never called, so this call is what ends
            // the process.
            Process.killProcess(Process.myPid());
        });
    }
}
