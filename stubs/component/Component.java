// Plainest form of the component type that cast.factory.DefaultFactory creates (its library is not known).
package component;

public interface Component {
}
