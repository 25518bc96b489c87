package com.torsanix.music.ui.activities;

import if_.j;
import if_.l_2;

import md.d_2;

import we.q_2;

public final class TypeBuilderConfig extends l_2 implements hf.l_2 {
    /**
     * A single shared instance.
     */
    public static final TypeBuilderConfig INSTANCE = new TypeBuilderConfig();

    public TypeBuilderConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a d_2 throws ClassCastException here.
        d_2 it = (d_2) obj;
        j.e(it, "$this$type");
        d_2.b(it, true, false, false, false, 123);
        return q_2.a;
    }
}
