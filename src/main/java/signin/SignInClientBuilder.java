package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import internal.ClientConfig;

public final class SignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument must be a SignInClientOptions, or this cast throws
        // ClassCastException.
        SignInClientOptions options = (SignInClientOptions) obj;
        throw null;
    }
}
