package com.torsanix.innertube.models;

public final class NavigationEndpoint {
    public final BrowseEndpoint browseEndpoint;

    public NavigationEndpoint(BrowseEndpoint browseEndpoint) {
        this.browseEndpoint = browseEndpoint;
    }
}
