package auth.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str6 = null;
        String str7 = null;
        ArrayList arrayList = null;
        String str8 = null;
        String str9 = null;
        long expirationTime = 0L;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\u0002':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0003':
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0004':
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0005':
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0006':
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case '\u0007':
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, readInt);
                    break;
                case '\t':
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case '\u000b':
                    str8 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\f':
                    str9 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return ParcelReader.newInstance(GoogleSignInAccount.class, i, str, str2, str3, str4, uri, str6, expirationTime, str7, arrayList, str8,
                str9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
