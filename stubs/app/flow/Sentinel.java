// Stands for a library's plain marker object, used as a sentinel compared by reference.
package app.flow;

public final class Sentinel {
}
