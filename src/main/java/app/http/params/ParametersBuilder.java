package app.http.params;

/**
 * This type declares no members of its own. Everything comes from he.v_2.
 */
public interface ParametersBuilder extends he.v_2 {
}
