// Stands for the Play services measurement flag supplier interface (E() = get()).
package app.flow;

public interface g2_2 {
    Object E();
}
