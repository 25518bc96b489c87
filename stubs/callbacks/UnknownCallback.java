// Stand-in for a library callback type that the app's merged lambda class MergedCallbacks
// implements; neither its library nor any of its members is visible.
package callbacks;

public interface UnknownCallback {
}
