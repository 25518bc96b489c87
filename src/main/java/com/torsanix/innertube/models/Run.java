package com.torsanix.innertube.models;

/** A piece of text, optionally linking somewhere. */
public final class Run {
    public final String text;
    public final NavigationEndpoint navigationEndpoint;

    public Run(String text, NavigationEndpoint navigationEndpoint) {
        this.text = text;
        this.navigationEndpoint = navigationEndpoint;
    }
}
