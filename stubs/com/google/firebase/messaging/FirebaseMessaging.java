// Stands for Firebase Messaging (push is not rebuilt): the instance made from the component container.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final ca.u_2 container;

    public FirebaseMessaging(ca.u_2 container) {
        this.container = container;
    }
}
