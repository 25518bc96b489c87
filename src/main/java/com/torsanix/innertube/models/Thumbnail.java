/*
 * An immutable, parcelable image URL with a width and height. The parcel holds url, width and
 * height in that order, and createFromParcel reads them in the same order, so changing one side
 * alone would shift the values. Equality needs all three to match.
 */
package com.torsanix.innertube.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Thumbnail implements Parcelable {
    public static final Parcelable.Creator<Thumbnail> CREATOR = new Parcelable.Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt is the width and the
            // second the height.
            return new Thumbnail(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
    public final String url;
    public final int width;
    public final int height;

    public Thumbnail(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeInt(width);
        out.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Thumbnail && Objects.equals(url, ((Thumbnail) other).url) && width == ((Thumbnail) other).width && height == ((Thumbnail) other).height;
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, width, height);
    }
}
