package signin;

import callbacks.SignInCallbacks;
import internal.AccountAccessor;

/**
 * Client contract for reporting sign-in results, sending auth callbacks and signing out.
 */
public interface SignInClient extends com.google.android.gms.common.api.Api.Client {
    void handleSignInResult(AccountAccessor result, boolean resolving);
    void sendAuthCallback(SignInCallbacks callback);
    void requestSignOut();
    void disconnect();
}
