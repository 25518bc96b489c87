/*
 * Rebuilds TrackParcel objects from a safe-parcel Parcel. It validates the object header to learn
 * the end offset, reads tagged fields in any order until that offset, skips ids it does not know,
 * checks that it stopped exactly at the end and passes every field positionally to the TrackParcel
 * constructor. newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package app.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import safeparcel.FieldSize;

public final class TrackParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's fields stop; reading past it
        // would consume whatever follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string12 = null;
        String string19 = null;
        Boolean boolean21 = null;
        ArrayList<String> list23 = null;
        String string24 = null;
        // Defaults apply when an id is absent: fields 9 and 16 default to true, field 25 to an
        // empty string and field 11 to Integer.MIN_VALUE rather than 0. All other fields default
        // to null, false or 0.
        boolean flag9 = true;
        boolean flag16 = true;
        boolean flag10 = false;
        int int15 = 0;
        boolean flag18 = false;
        long long6 = 0L;
        long long7 = 0L;
        long long13 = 0L;
        long long14 = 0L;
        long long22 = 0L;
        String string25 = "";
        long long11 = Integer.MIN_VALUE;
        // Each header carries the field id in its low 16 bits
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    long6 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 7:
                    long7 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 8:
                    string8 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 9:
                    flag9 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    long11 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 13:
                    long13 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 14:
                    long14 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 15:
                    int15 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 16:
                    flag16 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 18:
                    flag18 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 19:
                    string19 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 21:
                    {
                        // A zero size marks a Boolean written as null and leaves boolean21 null,
                        // as an absent field does. Otherwise one int follows, and any nonzero
                        // value means true.
                        int size = SafeParcelReader.readSize(parcel, header);
                        if (size == 0) {
                            boolean21 = null;
                            continue;
                        }
                        FieldSize.check(parcel, size, 4);
                        boolean21 = parcel.readInt() != 0;
                        continue;
                    }
                case 22:
                    long22 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 23:
                    {
                        int size = SafeParcelReader.readSize(parcel, header);
                        // The position just after the header is saved, so the reader can jump past
                        // the whole declared field whatever createStringArrayList consumed.
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            list23 = null;
                            continue;
                        }
                        list23 = parcel.createStringArrayList();
                        parcel.setDataPosition(dataPosition + size);
                        continue;
                    }
                case 24:
                    string24 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 25:
                    string25 = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    // Unknown ids are skipped by their declared size, so parcels carrying extra
                    // fields still read correctly.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Fails when the cursor is not exactly at end, for example when a field's declared size
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the TrackParcel constructor exactly, because many
        // neighbouring arguments share a type and a swap would still compile.
        return new TrackParcel(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12,
                long13, long14, int15, flag16, flag18, string19, boolean21, long22, list23, string24, string25);
    }


    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array; its elements stay null until the caller fills them.
        return new TrackParcel[size];
    }
}
