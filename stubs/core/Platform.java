// Stands for a Play services measurement flag supplier (static get(), flag getters prProvider / prInfoProvider).
package core;

public final class Platform {
    private static final Platform INSTANCE = new Platform();
    public final boolean prProvider = true;
    public final boolean prInfoProvider = false;

    public static Platform provide() {
        return INSTANCE;
    }
}
