// Stands for an OkHttp-style cookie jar (kg.q_2 = okhttp3.HttpUrl): a load, b save.
package kg;

import java.util.List;

import okhttp3.HttpUrl;

public interface k_2 {
    void a(HttpUrl url);

    void b(HttpUrl url, List<?> cookies);
}
