// Stand-in for a library type that the app's merged lambda class e0_2 implements; none of its members is visible.
package x4;

public interface g_2 {
    interface a_2 {
    }
}
