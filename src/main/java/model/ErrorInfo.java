/*
 * Captures an exception as text so that the crash screen can receive it through a Parcel; only the
 * stack trace string crosses, and reading it back gives an equal string.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * What the crash screen shows of an uncaught exception: its stack trace.
 */
public final class ErrorInfo implements Parcelable {
    public final String stackTrace;

    public ErrorInfo(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public static ErrorInfo of(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes the whole chain, causes included, into the in-memory writer.
        throwable.printStackTrace(new PrintWriter(writer));
        return new ErrorInfo(writer.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is the only value written, so createFromParcel reads exactly one string back.
        parcel.writeString(stackTrace);
    }

    public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel parcel) {
            return new ErrorInfo(parcel.readString());
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };
}
