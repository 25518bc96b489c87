/*
 * A one-argument function handed to Insetter's type(...) call in MainActivity. Insetter runs it
 * with the DSL as receiver to choose which sides get the system-bar insets as padding.
 */
package com.torsanix.music.ui.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;

public final class RightPadding extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single shared instance.
     */
    public static final RightPadding INSTANCE = new RightPadding();

    public RightPadding() {
        // The 1 is the arity, matching the single argument of Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // Any argument that is not an InsetterApplyTypeDsl throws ClassCastException here.
        InsetterApplyTypeDsl dsl = (InsetterApplyTypeDsl) receiver;
        Intrinsics.checkNotNullParameter(dsl, "$this$type");
        // padding(right = true): the default-mask 123 leaves only the third side (right) explicit.
        dsl.padding(false, false, true, false, false, false, false);
        return Unit.INSTANCE;
    }
}
