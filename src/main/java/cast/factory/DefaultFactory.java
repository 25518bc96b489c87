/*
 * Component factory whose create method returns a new DefaultComponent on every call.
 */
package cast.factory;

import base.ComponentFactory;

import component.Component;

import impl.DefaultComponent;

public final class DefaultFactory extends ComponentFactory {
    @Override
    public final Component create() {
        return new DefaultComponent();
    }
}
