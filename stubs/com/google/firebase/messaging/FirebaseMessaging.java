// Stands for Firebase Messaging (push is not rebuilt): the instance made from the component container.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final com.google.firebase.components.ComponentContainer container;

    public FirebaseMessaging(com.google.firebase.components.ComponentContainer container) {
        this.container = container;
    }
}
