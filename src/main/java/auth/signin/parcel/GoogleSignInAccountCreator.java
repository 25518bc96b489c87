/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. The object header gives the
 * absolute position where this object ends. The loop then reads one tagged field at a time, sends
 * each known field id to its typed reader and skips unknown ids, so parcels that carry extra
 * fields still decode. Fields missing from the parcel keep their defaults: null for references, 0
 * for the version code and the expiration time. After checking the end position, it passes all
 * values to the account's constructor through HiddenConstructors.
 */
package auth.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import safeparcel.HiddenConstructors;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute parcel position; reading stops there even when more bytes follow for
        // an enclosing object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0L;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id with the field's size; getFieldId extracts the id, and
            // the readers use the size to consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    expirationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    // Builds the scope list element by element through Scope.CREATOR.
                    grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping moves past the field by its encoded size, which keeps the next
                    // readHeader aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments run in field-id order 1 to 12, which must match the constructor's parameter
        // order; reordering would put values in the wrong fields without any error.
        return HiddenConstructors.newInstance(GoogleSignInAccount.class, versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName,
                familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed arrays; every slot starts null.
        return new GoogleSignInAccount[size];
    }
}
