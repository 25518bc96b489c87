// Small replacement for OkHttp's internal okhttp3.internal.concurrent.TaskQueue: b = name.
package ng;

public final class c_2 {
    public final String b;

    public c_2(String name) {
        this.b = name;
    }
}
