package signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final SignInClientBuilder clientBuilder;
    public static final com.google.android.gms.common.api.Api signInApi;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey();
        com.google.android.gms.common.api.Api.ClientKey clientKey2 = new com.google.android.gms.common.api.Api.ClientKey();
        clientBuilder = new SignInClientBuilder();
        SignInClientBuilder clientBuilder2 = new SignInClientBuilder();
        Scope scope = new Scope("profile");
        Scope scope2 = new Scope("email");
        signInApi = new com.google.android.gms.common.api.Api("SignIn.API", clientBuilder, clientKey);
    }
}
