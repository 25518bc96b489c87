// Stands for a Play services measurement phenotype flag supplier (static instance d, get() = E()) and its flags.
package z7;

public final class f9_2 {
    public static final f9_2 d = new f9_2();
    public final f9_2 c = this;

    public f9_2 E() {
        return this;
    }

    /** Default of a boolean flag. */
    public boolean I() {
        return false;
    }

    /** Default of a long flag (a count). */
    public long o() {
        return 100L;
    }

    /** Default of a string-list flag. */
    public String z() {
        return "";
    }

    /** Default of a boolean flag. */
    public boolean F() {
        return true;
    }
}
