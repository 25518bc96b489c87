// Stand-in for a library callback type (R8 name x4.g.a) that the app's merged lambda class MergedCallbacks
// implements; neither its library nor any of its members is visible.
package callbacks;

public interface UnknownCallback {
}
