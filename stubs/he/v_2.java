// Stands for Ktor's io.ktor.util.StringValuesBuilder.
package he;

public interface v_2 extends io.ktor.util.StringValuesBuilder {
}
