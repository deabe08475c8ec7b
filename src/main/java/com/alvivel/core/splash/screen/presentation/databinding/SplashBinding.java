/*
 * Binds the splash layout's two text views to typed fields. inflate() creates the layout and hands
 * its root to bind(), which looks each view up by ID and fails with the resource name of the first
 * one it cannot find.
 */
package com.alvivel.core.splash.screen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.splash.screen.presentation.R;
import com.alvivel.core.splash.screen.presentation.SplashScreenLayouts;

/**
 * View binding of the splash layout.
 */
public final class SplashBinding {

    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    private SplashBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root gets no layout parameters from a
        // container; the caller must add getRoot() to the screen itself.
        return bind(inflater.inflate(SplashScreenLayouts.layoutId, null, false));
    }

    public static SplashBinding bind(View rootView) {
        // The variable id always holds the last ID looked up, so the exception below names the
        // view that was missing. For example, if titleText is found but subtitleText is not, the
        // message ends with the subtitleText resource name.
        int id = R.id.titleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText != null) {
                // The root must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                return new SplashBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
