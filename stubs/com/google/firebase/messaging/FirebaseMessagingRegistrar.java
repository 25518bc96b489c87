// Stands for Firebase Messaging's component registrar: its component factory makes the messaging instance.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object _lambda$getComponents$0$FirebaseMessagingRegistrar(com.google.firebase.components.ComponentContainer container) {
        return new FirebaseMessaging(container);
    }
}
