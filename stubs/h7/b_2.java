// Stands for Play services' SafeParcelReader under its R8 names; n is its private field-size check.
package h7;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
    public static int m(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String c(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static long j(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean g(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int i(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static int k(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static void n(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static void l(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void f(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
