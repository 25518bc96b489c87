/*
 * Shows the stack trace from an ErrorInfo on a screen with copy and report buttons. Launcher.start
 * puts the ErrorInfo into an Intent under the key error_info and starts the activity. onCreate
 * reads it back under the same key, so the two strings must stay equal. createBinding inflates
 * activity_error by hand and looks up each required child, failing on the first one that is
 * missing.
 */
package com.torsanix.music.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
    public static final class Launcher {

        /**
         * checkNotNullParameter throws NullPointerException naming context if it is null.
         * errorInfo is read back with getParcelableExtra and assigned to ErrorInfo, so ErrorInfo
         * must remain Parcelable.
         */
        public static void start(Context context, ErrorInfo errorInfo) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ErrorActivity.class);
            intent.putExtra("error_info", errorInfo);
            // Needed when context is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, which is later cast to CoordinatorLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_error, null, false);
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.btn_copy;
            Button btnCopy = ViewBindings.findChildViewById(root, R.id.btn_copy);
            if (btnCopy != null) {
                id = R.id.btn_report;
                Button btnReport = ViewBindings.findChildViewById(root, R.id.btn_report);
                if (btnReport != null) {
                    id = R.id.stacktrace;
                    TextView stacktrace = ViewBindings.findChildViewById(root, R.id.stacktrace);
                    if (stacktrace != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            // Reached only when all five children were found. The root itself must
                            // be a CoordinatorLayout, or the cast throws ClassCastException.
                            return new ActivityErrorBinding((CoordinatorLayout) root, btnCopy, btnReport, stacktrace, toolbar);
                        }
                    }
                }
            }
        }
        // The message names the first required view that was not found. For example, if btn_report
        // is absent, id still holds R.id.btn_report, and the message ends with its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is installed as the action bar first, so the two getSupportActionBar calls
        // below configure it and enable its home/up button. Each call is null-checked in case no
        // action bar is present.
        setSupportActionBar(((ActivityErrorBinding) this.getBinding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) supportActionBar2.setHomeButtonEnabled(true);

        Intent intent = getIntent();
        // Read under the same key that Launcher.start writes. checkNotNull throws
        // NullPointerException if the activity was started without this extra, before the stack
        // trace text or either button listener is set.
        ErrorInfo errorInfo = intent.getParcelableExtra("error_info");
        Intrinsics.checkNotNull(errorInfo);

        ((ActivityErrorBinding) this.getBinding()).stacktrace.setText(errorInfo.stackTrace);
        ((ActivityErrorBinding) this.getBinding()).btnCopy.setOnClickListener(new ErrorInfoClickListener(0, this, errorInfo));
        ((ActivityErrorBinding) this.getBinding()).btnReport.setOnClickListener(new ActivityClickListener(this, 0));
    }
}
