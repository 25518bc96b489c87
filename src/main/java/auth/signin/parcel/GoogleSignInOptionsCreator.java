/*
 * Decodes GoogleSignInOptions from a SafeParcel-encoded Parcel using the same header-then-fields
 * loop. Each field id from 1 to 10 maps to one local variable. Ids it does not know are skipped by
 * size, and absent fields keep their defaults. Once the end position is checked, the values go to
 * the options constructor through HiddenConstructors.
 */
package auth.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;

import safeparcel.HiddenConstructors;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop; fields of any enclosing object after it are
        // left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList<Scope> scopes = null;
        Account account = null;
        ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
        String serverClientId = null;
        String hostedDomain = null;
        String logSessionId = null;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        // A parcel with only a header yields all defaults: version 0, null scopes, account,
        // extensions and strings, and false for all three flags.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Typed lists decode each element with the given CREATOR; the extension list
                    // at field 9 is built the same way.
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    // readBoolean reads the value from the field's 4-byte slot, as SafeParcel
                    // stores booleans.
                    idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    logSessionId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Advances by the field's encoded size, so an unknown id never leaves the loop
                    // misaligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position is exactly at end; this catches size mismatches in the
        // encoded fields.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 10 and must match the constructor's parameters.
        return HiddenConstructors.newInstance(GoogleSignInOptions.class, versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array form required by Parcelable.Creator; slots start null.
        return new GoogleSignInOptions[size];
    }
}
