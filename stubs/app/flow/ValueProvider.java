// Stands for the Play services measurement flag-default supplier interface (c8.g2_2, E()); one interface for the
// app.flow providers (createValue / provide / E / getValue in the first commit).
package app.flow;

public interface ValueProvider {
    Object createValue();
}
