// Stands for Ktor's io.ktor.http.Parameters.
package ce;

public interface z_2 extends io.ktor.http.Parameters {
}
