package com.torsanix.music.ui.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;

public final class TypeBuilderConfig extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single shared instance.
     */
    public static final TypeBuilderConfig INSTANCE = new TypeBuilderConfig();

    public TypeBuilderConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an InsetterApplyTypeDsl throws ClassCastException here.
        InsetterApplyTypeDsl it = (InsetterApplyTypeDsl) obj;
        Intrinsics.checkNotNullParameter(it, "$this$type");
        // padding(right = true): the default-mask 123 leaves only the third side (right) explicit.
        it.padding(false, false, true, false, false, false, false);
        return Unit.INSTANCE;
    }
}
