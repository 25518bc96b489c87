package com.torsanix.innertube.models;

public final class BrowseEndpoint {
    public final String browseId;

    public BrowseEndpoint(String browseId) {
        this.browseId = browseId;
    }
}
