// Stands for an R8 outline placed in this package: one step of a generated hashCode, (hash + value) * multiplier.
package com.applovin.exoplayer2.e;

public final class a0 {
    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
