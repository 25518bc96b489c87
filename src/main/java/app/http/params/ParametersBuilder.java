package app.http.params;

/**
 * This type declares no members of its own. Everything comes from io.ktor.http.ParametersBuilder.
 */
public interface ParametersBuilder extends io.ktor.http.ParametersBuilder {
}
