// Stands for a Play services measurement phenotype flag supplier (supplier.get().read()).
package script;

public final class FlagDefaults {
    public static final FlagDefaults supplier = new FlagDefaults();

    public FlagDefaults getValue() {
        return this;
    }

    public boolean read() {
        return false;
    }
}
