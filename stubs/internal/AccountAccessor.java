// Stands for Play services' IAccountAccessor.
package internal;

public interface AccountAccessor extends com.google.android.gms.common.internal.IAccountAccessor {
}
