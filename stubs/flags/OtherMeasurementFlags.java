// Stands for a second Play services measurement flag supplier; its flags share MeasurementFlags' shape.
package flags;

public final class OtherMeasurementFlags {
    public static final MeasurementFlags INSTANCE = MeasurementFlags.INSTANCE;
}
