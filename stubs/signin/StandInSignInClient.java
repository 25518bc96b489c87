// Stand-in for the sign-in service's client: Play services' own SignInClientImpl, answering the app's SignInClient
// names; the sign-in service behind it is not rebuilt.
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.internal.zae;

public final class StandInSignInClient extends SignInClientImpl implements SignInClient {
    public StandInSignInClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, true, settings, SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
    }

    @Override
    public void handleSignInResult(IAccountAccessor result, boolean resolving) {
        zac(result, resolving);
    }

    @Override
    public void sendAuthCallback(zae callback) {
        zad(callback);
    }

    @Override
    public void requestSignOut() {
        zaa();
    }
}
