// Plain stand-in for a Play services measurement flag holder: d.E() gives the flags, d() one boolean flag (off here).
package z7;

public final class cb_2 {
    public static final cb_2 d = new cb_2();

    public cb_2 E() {
        return this;
    }

    public Object d() {
        return Boolean.FALSE;
    }
}
