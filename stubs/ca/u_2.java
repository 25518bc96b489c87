// Stands for Firebase's ComponentContainer.
package ca;

public interface u_2 {
}
