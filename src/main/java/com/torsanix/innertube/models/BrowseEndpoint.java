/*
 * An immutable browse target with a single id. Equality and hash use only that id, with two null
 * ids counting as equal, so instances work as map keys and in sets.
 */
package com.torsanix.innertube.models;

import java.util.Objects;

public final class BrowseEndpoint {
    public final String browseId;

    public BrowseEndpoint(String browseId) {
        this.browseId = browseId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BrowseEndpoint && Objects.equals(browseId, ((BrowseEndpoint) other).browseId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(browseId);
    }
}
