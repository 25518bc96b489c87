// Small replacement for OkHttp's internal okhttp3.internal.concurrent.Task: a = name.
package ng;

public abstract class a_2 {
    public final String a;

    public a_2(String name) {
        this.a = name;
    }
}
