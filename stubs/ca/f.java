// Stands for Firebase's ComponentFactory (a = create).
package ca;

public interface f {
    Object a(u_2 container);
}
