// Plain stand-in for OneSignal.Log(LOG_LEVEL, message, throwable), the level unboxed as ordinal + 1
// (1 NONE, 2 FATAL, 3 ERROR, 4 WARN, 5 INFO, 6 DEBUG, 7 VERBOSE); writes to android.util.Log.
package com.onesignal;

import android.util.Log;

public final class OneSignal {
    public static void Log(int level, String message, Throwable throwable) {
        // Unlike OneSignal, it ignores the logcat level, so every level above NONE prints.
        if (level > 1) {
            Log.println(9 - level, "OneSignal", throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
