// Stands for a Play services measurement phenotype flag supplier (its static instance, get()) and its flags.
package flags;

public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();
    public final MeasurementFlags supplier = this;

    public MeasurementFlags get() {
        return this;
    }

    /** Default of a boolean flag that is off. */
    public boolean disabledFlag() {
        return false;
    }

    /** Default of a long flag (a count). */
    public long countFlag() {
        return 100L;
    }

    /** Default of a string-list flag. */
    public String listFlag() {
        return "";
    }

    /** Default of a boolean flag that is on. */
    public boolean enabledFlag() {
        return true;
    }
}
