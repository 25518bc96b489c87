// Stands for the Play services measurement flag-default supplier interface that the app.flow providers implement.
package app.flow;

public interface ValueProvider {
    Object createValue();
}
