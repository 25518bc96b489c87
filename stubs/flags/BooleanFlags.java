// Plain stand-in for a Play services measurement flag holder: INSTANCE.get() gives the flags, flag() one boolean
// flag (off here).
package flags;

public final class BooleanFlags {
    public static final BooleanFlags INSTANCE = new BooleanFlags();

    public BooleanFlags get() {
        return this;
    }

    public Object flag() {
        return Boolean.FALSE;
    }
}
