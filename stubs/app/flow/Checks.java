// Stands for Play services measurement's component checks.
package app.flow;

public final class Checks {
    public static void checkInitialized(DatabaseStore component) {
        if (component == null) throw new IllegalStateException("Component not created");
        if (!component.initialized) throw new IllegalStateException("Component not initialized");
    }
}
