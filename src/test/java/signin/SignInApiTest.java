/*
 * Robolectric test of SignInApi. It checks the Api's name and builder, then builds a client from
 * default ClientSettings and NoOptions.INSTANCE and expects a SignInClient. Last, it checks that
 * NoOptions compares and hashes by value.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInApiTest {
    // GoogleApiClient reads the Api's name and builder, and builds its client with the default options.
    @Test public void apiBuildsSignInClient() {
        assertEquals("SignIn.API", SignInApi.signInApi.zad());
        assertSame(SignInApi.clientBuilder, SignInApi.signInApi.zaa());
        Object client = SignInApi.signInApi.zaa().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                ClientSettings.createDefault(RuntimeEnvironment.getApplication()), NoOptions.INSTANCE,
                new GoogleApiClient.ConnectionCallbacks() {
                    // The callbacks do nothing, because the test only checks the built client's
                    // type and never connects it.
                    @Override public void onConnected(Bundle hint) { }
                    @Override public void onConnectionSuspended(int cause) { }
                }, result -> { });
        assertTrue(client instanceof SignInClient);
        // A fresh NoOptions must equal the singleton and share its hash, so options compare by
        // value, not by identity.
        assertEquals(NoOptions.INSTANCE, new NoOptions());
        assertEquals(NoOptions.INSTANCE.hashCode(), new NoOptions().hashCode());
    }
}
