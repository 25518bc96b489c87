// Stands for Ktor's HttpHeaders object.
package ce;

import io.ktor.http.HttpHeaders;

public final class r {
    public static final HttpHeaders a = HttpHeaders.INSTANCE;
}
