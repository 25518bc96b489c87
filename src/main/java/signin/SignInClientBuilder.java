/*
 * Creates the sign-in client for the Api built in SignInApi, handing the context, looper, client
 * settings and both connection callbacks to the client's constructor.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument must be a NoOptions, or this cast throws ClassCastException.
        NoOptions options = (NoOptions) apiOptions;
        // Only the context, looper, settings and callbacks reach the client; each call creates a
        // new one.
        return new StandInSignInClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
