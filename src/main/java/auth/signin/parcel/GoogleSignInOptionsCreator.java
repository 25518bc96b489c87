package auth.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        ArrayList<Scope> arrayList = null;
        Account account = null;
        ArrayList<GoogleSignInOptionsExtensionParcelable> arrayList2 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\u0002':
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case '\u0003':
                    account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case '\u0004':
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0005':
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0006':
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\u0007':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case '\b':
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    arrayList2 = ParcelReader.readTypedList(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case '\n':
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return ParcelReader.newInstance(GoogleSignInOptions.class, i, arrayList, account, z, z2, z3, str, str2, arrayList2, str3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
