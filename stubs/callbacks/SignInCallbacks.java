// Stands for Play services' sign-in callbacks interface (com.google.android.gms.signin.internal.zae).
package callbacks;

public interface SignInCallbacks extends com.google.android.gms.signin.internal.zae {
}
