package auth.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import safeparcel.ParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String str = "";
        String str2 = str;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0004') {
                if (c != '\u0007') {
                    if (c != '\b') {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        str2 = ParcelReader.readString(parcel, readInt);
                    }
                } else {
                    googleSignInAccount = ParcelReader.readParcelable(parcel, readInt,
                            GoogleSignInAccount.CREATOR);
                }
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return ParcelReader.newInstance(SignInAccount.class, str, googleSignInAccount, str2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
