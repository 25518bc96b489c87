// Stand-in for a library type that the app's merged lambda class e0_2 implements; none of its members is visible.
package kg;

public interface n_2 {
    interface b_2 {
    }
}
