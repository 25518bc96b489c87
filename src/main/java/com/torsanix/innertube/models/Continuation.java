/*
 * Holds the token used to fetch a section's next items, wrapped in NextContinuationData. Both
 * classes are immutable, and InnerTube may pass a null token.
 */
package com.torsanix.innertube.models;

/** A paging continuation of a browse answer. */
public final class Continuation {
    public final NextContinuationData nextContinuationData;

    public Continuation(NextContinuationData nextContinuationData) {
        this.nextContinuationData = nextContinuationData;
    }

    public static final class NextContinuationData {
        public final String continuation;

        public NextContinuationData(String continuation) {
            this.continuation = continuation;
        }
    }
}
