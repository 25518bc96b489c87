// Stand-in for an OkHttp callback type that the app's merged lambda class MergedCallbacks
// implements; none of its members is visible.
package callbacks;

public interface OkHttpCallback {
}
