// Stands for a second Play services measurement flag supplier; its flags share f9_2's shape.
package z7;

public final class r9_2 {
    public static final f9_2 d = f9_2.d;
}
