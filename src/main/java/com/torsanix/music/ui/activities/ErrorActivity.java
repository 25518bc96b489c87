package com.torsanix.music.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.libre.music.tube.R;

import base.BindingActivity;

import binding.ActivityErrorBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActivityClickListener;
import listeners.ErrorInfoClickListener;

import model.ErrorInfo;

public final class ErrorActivity extends BindingActivity {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public static final class Launcher {

        public static void start(Context context, ErrorInfo errorInfo) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ErrorActivity.class);
            // This key must match the one read with getParcelableExtra in onCreate.
            intent.putExtra("error_info", errorInfo);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed when context is not an
            // Activity, such as the application context.
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The root is inflated without a parent and later cast to CoordinatorLayout, so the
        // layout's root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_error, null, false);
        // i_5 always holds the id being looked up, so the exception names the first missing view.
        int i_5 = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (appBarLayout != null) {
            i_5 = R.id.btn_copy;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_copy);
            if (button != null) {
                i_5 = R.id.btn_report;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_report);
                if (button2 != null) {
                    i_5 = R.id.stacktrace;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.stacktrace);
                    if (textView != null) {
                        i_5 = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                        if (materialToolbar != null) {
                            return new ActivityErrorBinding((CoordinatorLayout) inflate, button, button2, textView, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached when any of the five looked-up views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i_5)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setSupportActionBar(((ActivityErrorBinding) this.getBinding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) supportActionBar2.setHomeButtonEnabled(true);

        Intent intent = getIntent();
        // Read under the same key that Launcher.start writes.
        Parcelable parcelable = intent.getParcelableExtra("error_info");
        Intrinsics.checkNotNull(parcelable);
        ErrorInfo errorInfo = (ErrorInfo) parcelable;

        ((ActivityErrorBinding) this.getBinding()).stacktrace.setText(errorInfo.stackTrace);
        ((ActivityErrorBinding) this.getBinding()).btnCopy.setOnClickListener(new ErrorInfoClickListener(0, this, errorInfo));
        ((ActivityErrorBinding) this.getBinding()).btnReport.setOnClickListener(new ActivityClickListener(this, 0));
    }
}
