// Stands for Firebase's ComponentFactory (Firebase is not rebuilt): makes a component from its container.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
