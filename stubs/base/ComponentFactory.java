// Plainest form of the factory type that cast.factory.DefaultFactory extends (its library is not known).
package base;

import component.Component;

public abstract class ComponentFactory {
    public abstract Component create();
}
