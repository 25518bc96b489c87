/*
 * Pairs a text with an optional NavigationEndpoint; InnerTube builds these for artists and albums.
 * The parcel form is the text, an int flag, and then, only after a 1, the endpoint as its own
 * writeToParcel writes it. createFromParcel reads that endpoint back inline through
 * NavigationEndpoint.CREATOR. Runs are equal when both text and endpoint are equal, nulls
 * included.
 */
package com.torsanix.innertube.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A piece of text, optionally linking somewhere. */
public final class Run implements Parcelable {
    public static final Parcelable.Creator<Run> CREATOR = new Parcelable.Creator<Run>() {
        @Override
        public Run createFromParcel(Parcel parcel) {
            // The endpoint follows a presence flag, as writeToParcel puts it.
            return new Run(parcel.readString(), parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Run[] newArray(int size) {
            return new Run[size];
        }
    };
    public final String text;
    public final NavigationEndpoint navigationEndpoint;

    public Run(String text, NavigationEndpoint navigationEndpoint) {
        this.text = text;
        this.navigationEndpoint = navigationEndpoint;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
        // The flag lets the reader tell a null endpoint from a present one before reading its
        // nested fields.
        out.writeInt(navigationEndpoint == null ? 0 : 1);
        if (navigationEndpoint != null) {
            navigationEndpoint.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Run && Objects.equals(text, ((Run) other).text) && Objects.equals(navigationEndpoint, ((Run) other).navigationEndpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, navigationEndpoint);
    }
}
