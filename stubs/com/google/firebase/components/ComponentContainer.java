// Stands for Firebase's ComponentContainer (Firebase is not rebuilt).
package com.google.firebase.components;

public interface ComponentContainer {
}
