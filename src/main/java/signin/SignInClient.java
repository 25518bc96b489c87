/*
 * Declares the calls a sign-in client adds to the Play services Api.Client contract: result
 * handling, auth callbacks, sign-out and disconnect.
 */
package signin;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zae;

public interface SignInClient extends com.google.android.gms.common.api.Api.Client {
    void handleSignInResult(IAccountAccessor result, boolean resolving);
    void sendAuthCallback(zae callback);
    void requestSignOut();
    void disconnect();
}
