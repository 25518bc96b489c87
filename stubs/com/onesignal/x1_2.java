// Plain stand-in for OneSignal's logger interface (OSLogger).
package com.onesignal;

public interface x1_2 {
    void e(String message);

    void g(String message);

    void t(String message);

    void u(String message);
}
