/*
 * Holds the emvStep argument of the loading screen and reads it back from a navigation Bundle.
 * fromBundle delegates to the single static Factory, which requires the emvStep key and throws
 * IllegalArgumentException when it is absent. Equality and hash use emvStep alone.
 */
package com.alvivel.core.menu.purchase.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingFragmentArgs implements NavArgs {

    public static final Factory factory;
    private final int emvStep;

    public final int getEmvStep() {
        return this.emvStep;
    }

    public LoadingFragmentArgs(int emvStep) {
        this.emvStep = emvStep;
    }

    public String toString() {
        return "LoadingFragmentArgs(emvStep=" + this.emvStep + ")";
    }

    public int hashCode() {
        return this.emvStep;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadingFragmentArgs)) {
            return false;
        } else {
            LoadingFragmentArgs args = (LoadingFragmentArgs)other;
            return this.emvStep == args.emvStep;
        }
    }


    public static final LoadingFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    static {
        // Created in the static initializer so fromBundle works as soon as the class is loaded.
        factory = new Factory((DefaultConstructorMarker)null);
    }

    public static final class Factory {
        private Factory() {
        }

        public final LoadingFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading, so bundle values can be unparcelled with
            // this app's classes.
            bundle.setClassLoader(LoadingFragmentArgs.class.getClassLoader());
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a step.
            if (!bundle.containsKey("emvStep")) {
                throw new IllegalArgumentException("Required argument \"emvStep\" is missing and does not have an android:defaultValue");
            }
            int emvStep = bundle.getInt("emvStep");

            return new LoadingFragmentArgs(emvStep);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
