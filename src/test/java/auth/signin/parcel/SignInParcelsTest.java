/*
 * Checks that the app's parcel creators for sign-in types read back exactly what the Play services
 * classes write. roundTrip writes a served object, reads it through a creator, writes the result
 * again and demands identical bytes, so every field must survive the trip. The first test drives
 * an account, sign-in options with an extension, and a sign-in account through it. The second test
 * hand-writes a parcel containing an unknown field to check that it is skipped, and checks the
 * sizes of new arrays.
 */
package auth.signin.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.HiddenConstructors;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelsTest {
    /**
     * Builds an account with every field set from a JSON string through zab. The tests call it
     * again to get an expected value, so comparisons rest on equals, not on identity.
     */
    static GoogleSignInAccount account() throws Exception {
        return GoogleSignInAccount.zab("{\"photoUrl\":\"content://p/1\",\"expirationTime\":\"1700000000\",\"grantedScopes\":[\"email\",\"profile\"],"
                + "\"id\":\"42\",\"tokenId\":\"tok\",\"email\":\"a@b.c\",\"displayName\":\"Ann B\",\"givenName\":\"Ann\",\"familyName\":\"B\","
                + "\"obfuscatedIdentifier\":\"obf\",\"serverAuthCode\":\"code\"}");
    }

    /** Writes the served object, reads it back through the app's creator, and checks that it writes the same bytes. */
    static <T extends Parcelable> T roundTrip(Parcelable served, Parcelable.Creator<?> creator) {
        Parcel in = Parcel.obtain();
        served.writeToParcel(in, 0);
        byte[] written = in.marshall();
        // Writing leaves the position at the end of the data, and the creator has to start reading
        // at the object header at 0.
        in.setDataPosition(0);
        @SuppressWarnings("unchecked") T read = (T) creator.createFromParcel(in);
        Parcel out = Parcel.obtain();
        read.writeToParcel(out, 0);
        // Byte equality proves no field was dropped or changed, because a field the creator
        // ignored would be missing from the re-written parcel.
        assertArrayEquals(written, out.marshall());
        return read;
    }

    @Test public void servedParcelsReadBackWithEveryField() throws Exception {
        GoogleSignInAccount account = roundTrip(account(), new GoogleSignInAccountCreator());
        assertEquals(account(), account);
        assertEquals("code", account.getServerAuthCode());
        assertEquals(2, account.getGrantedScopes().size());

        // The extension carries a type, a bundle and an implied scope, so the options parcel holds
        // a non-empty extension list that the creator must rebuild.
        GoogleSignInOptionsExtension extension = new GoogleSignInOptionsExtension() {
            @Override public int getExtensionType() { return GoogleSignInOptionsExtension.FITNESS; }
            @Override public Bundle toBundle() { Bundle b = new Bundle(); b.putString("k", "v"); return b; }
            @Override public List<Scope> getImpliedScopes() { return Collections.singletonList(new Scope("fit")); }
        };
        GoogleSignInOptions options = new GoogleSignInOptions.Builder().requestScopes(new Scope("email")).requestIdToken("client")
                .requestServerAuthCode("client", true).setAccountName("a@b.c").setHostedDomain("b.c").setLogSessionId("log")
                .addExtension(extension).build();
        GoogleSignInOptions readOptions = roundTrip(options, new GoogleSignInOptionsCreator());
        assertEquals(1, readOptions.getExtensions().size());
        assertEquals("a@b.c", readOptions.getAccount().name);

        // HiddenConstructors builds a SignInAccount from an email, the account and an id. The
        // value zba gives back after the round trip must equal a fresh account().
        SignInAccount signIn = HiddenConstructors.newInstance(SignInAccount.class, "a@b.c", account(), "42");
        assertEquals(account(), ((SignInAccount) roundTrip(signIn, new SignInAccountCreator())).zba());
    }

    @Test public void unknownFieldIsSkippedAndArraysAreSized() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 99 is not one the account creator reads. It is written first, so the creator
        // has to skip over it by its size before it reaches the email at field 4.
        SafeParcelWriter.writeInt(parcel, 99, 7);
        SafeParcelWriter.writeString(parcel, 4, "a@b.c", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals("a@b.c", ((GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel)).getEmail());
        // Only the array length and the array type are checked here, not the entries.
        assertEquals(3, new GoogleSignInAccountCreator().newArray(3).length);
        assertTrue(new GoogleSignInOptionsCreator().newArray(2) instanceof GoogleSignInOptions[]);
        assertTrue(new SignInAccountCreator().newArray(1) instanceof SignInAccount[]);
    }
}
