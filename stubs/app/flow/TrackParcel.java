// Stands for Play services measurement's app metadata parcel (SafeParcelable, fields 2..25; TrackParcelCreator reads it).
package app.flow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TrackParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrackParcelCreator();
    public final String s2, s3, s4, s5, s8, s12, s19, s24, s25;
    public final long l6, l7, l11, l13, l14, l22;
    public final boolean b9, b10, b16, b18;
    public final int i15;
    public final Boolean b21;
    public final ArrayList<String> list23;

    public TrackParcel(String s2, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9, boolean b10, long l11, String s12,
            long l13, long l14, int i15, boolean b16, boolean b18, String s19, Boolean b21, long l22, ArrayList<String> list23, String s24, String s25) {
        this.s2 = s2; this.s3 = s3; this.s4 = s4; this.s5 = s5; this.l6 = l6; this.l7 = l7; this.s8 = s8; this.b9 = b9; this.b10 = b10;
        this.l11 = l11; this.s12 = s12; this.l13 = l13; this.l14 = l14; this.i15 = i15; this.b16 = b16; this.b18 = b18; this.s19 = s19;
        this.b21 = b21; this.l22 = l22; this.list23 = list23; this.s24 = s24; this.s25 = s25;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SharedUtils.writeHeader(out, 20293);
        SharedUtils.writeString(out, 2, s2);
        SharedUtils.writeString(out, 3, s3);
        SharedUtils.writeString(out, 4, s4);
        SharedUtils.writeString(out, 5, s5);
        SharedUtils.writeLong(out, 6, l6);
        SharedUtils.writeLong(out, 7, l7);
        SharedUtils.writeString(out, 8, s8);
        SharedUtils.writeBoolean(out, 9, b9);
        SharedUtils.writeBoolean(out, 10, b10);
        SharedUtils.writeLong(out, 11, l11);
        SharedUtils.writeString(out, 12, s12);
        SharedUtils.writeLong(out, 13, l13);
        SharedUtils.writeLong(out, 14, l14);
        SharedUtils.writeInt(out, 15, i15);
        SharedUtils.writeBoolean(out, 16, b16);
        SharedUtils.writeBoolean(out, 18, b18);
        SharedUtils.writeString(out, 19, s19);
        if (b21 != null) SharedUtils.writeBoolean(out, 21, b21);
        SharedUtils.writeLong(out, 22, l22);
        if (list23 != null) {
            int listStart = SharedUtils.writeHeader(out, 23);
            out.writeStringList(list23);
            SharedUtils.finishLengthPrefix(out, listStart);
        }
        SharedUtils.writeString(out, 24, s24);
        SharedUtils.writeString(out, 25, s25);
        SharedUtils.finishLengthPrefix(out, start);
    }
}
