/*
 * Builds, once at class load, the Api descriptor named "SignIn.API" that pairs a
 * SignInClientBuilder with a new ClientKey, and exposes the builder and Api statically.
 */
package signin;

public final class SignInApi {
    public static final SignInClientBuilder clientBuilder;
    public static final com.google.android.gms.common.api.Api signInApi;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey();
        clientBuilder = new SignInClientBuilder();
        signInApi = new com.google.android.gms.common.api.Api("SignIn.API", clientBuilder, clientKey);
    }
}
