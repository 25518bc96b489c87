// Stands for Ktor's URLProtocol (name a, defaultPort b, byName d), over Ktor's own protocol list.
package ce;

import java.util.HashMap;
import java.util.Map;

import io.ktor.http.URLProtocol;

public final class g0_2 {
    public static final Map<String, g0_2> d = new HashMap<>();
    public final String a;
    public final int b;

    static {
        for (URLProtocol protocol : URLProtocol.Companion.getByName().values()) {
            d.put(protocol.getName(), new g0_2(protocol.getName(), protocol.getDefaultPort()));
        }
    }

    public g0_2(String name, int defaultPort) {
        this.a = name;
        this.b = defaultPort;
    }
}
