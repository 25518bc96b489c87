// Stands for Ktor's HttpMessage (a() = headers; headers a(name) = get).
package zd;

import io.ktor.http.Headers;

public interface c_2 {
    Headers getHeaders();

    default Header a() {
        return name -> getHeaders().get(name);
    }

    interface Header {
        String a(String name);
    }
}
