// Plain stand-in for OneSignal's logger interface (OSLogger).
package com.onesignal;

public interface OSLogger {
    void debug(String message);

    void error(String message);

    void verbose(String message);

    void warning(String message);
}
