/*
 * Wraps an optional BrowseEndpoint so it can be compared and passed in a Parcel. The parcel form
 * is an int, 0 for no endpoint and 1 for one, followed by the browse id only after a 1.
 * createFromParcel reads back in that order, and Run nests this form inside its own.
 */
package com.torsanix.innertube.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class NavigationEndpoint implements Parcelable {
    public static final Parcelable.Creator<NavigationEndpoint> CREATOR = new Parcelable.Creator<NavigationEndpoint>() {
        @Override
        public NavigationEndpoint createFromParcel(Parcel parcel) {
            // Any nonzero flag counts as present, so reading must start exactly where writing
            // began.
            return new NavigationEndpoint(parcel.readInt() == 0 ? null : new BrowseEndpoint(parcel.readString()));
        }

        @Override
        public NavigationEndpoint[] newArray(int size) {
            return new NavigationEndpoint[size];
        }
    };
    public final BrowseEndpoint browseEndpoint;

    public NavigationEndpoint(BrowseEndpoint browseEndpoint) {
        this.browseEndpoint = browseEndpoint;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A presence flag, then the browse id.
        out.writeInt(browseEndpoint == null ? 0 : 1);
        if (browseEndpoint != null) {
            out.writeString(browseEndpoint.browseId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NavigationEndpoint && Objects.equals(browseEndpoint, ((NavigationEndpoint) other).browseEndpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(browseEndpoint);
    }
}
