/*
 * Decodes a SignInAccount from a SafeParcel-encoded Parcel. Only field 4 (email), field 7 (a
 * nested GoogleSignInAccount) and field 8 (user id) are read, and every other field id is skipped
 * by its size.
 */
package auth.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import safeparcel.HiddenConstructors;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // email and userId default to the empty string, not null; the nested account stays null if
        // field 7 is absent.
        String email = "";
        String userId = email;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 4) {
                if (fieldId != 7) {
                    if (fieldId != 8) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        userId = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    // The nested account is read as a length-prefixed parcelable through
                    // GoogleSignInAccount.CREATOR.
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header,
                            GoogleSignInAccount.CREATOR);
                }
            } else {
                email = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed as email, account, userId, which is field-id order 4, 7, 8.
        return HiddenConstructors.newInstance(SignInAccount.class, email, googleSignInAccount, userId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
