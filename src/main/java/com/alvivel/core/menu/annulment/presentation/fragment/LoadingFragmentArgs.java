/*
 * Holds the single boolean init argument for LoadingFragment, which defaults to true. fromBundle,
 * on the class or on its Companion, reads init from a navigation Bundle under the key that
 * IdFragmentDirections writes. Equality, hash and toString depend only on that flag.
 */
package com.alvivel.core.menu.annulment.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Arguments for navigating to `LoadingFragment`.
 */
public final class LoadingFragmentArgs implements NavArgs {
    private final boolean init;

    public LoadingFragmentArgs() {
        this(true);
    }

    public LoadingFragmentArgs(boolean init) {
        this.init = init;
    }

    /**
     * Bit 1 of mask marks init as omitted, so the default true replaces the given value. For
     * example, mask 1 with init false gives true, and mask 0 with init false gives false.
     */
    public LoadingFragmentArgs(boolean init, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : init);
    }

    public boolean getInit() {
        return init;
    }

    public static final LoadingFragmentArgs fromBundle(Bundle bundle) {
        return LoadingFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoadingFragmentArgs that = (LoadingFragmentArgs) object;
        if (init != that.init) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which compares only init.
        return init ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LoadingFragmentArgs(init=" + init + ")";
    }

    public static final LoadingFragmentArgsCompanion Companion = new LoadingFragmentArgsCompanion(null);

    public static final class LoadingFragmentArgsCompanion{
        private LoadingFragmentArgsCompanion() {
        }

        public LoadingFragmentArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final LoadingFragmentArgs fromBundle(Bundle bundle) {
            boolean init;
            // Sets the class loader before reading; a null bundle throws NullPointerException
            // here.
            bundle.setClassLoader(LoadingFragmentArgs.class.getClassLoader());
            // A missing key falls back to true, so a bundle with no arguments gives init true.
            if (bundle.containsKey("init")) {
                init = bundle.getBoolean("init");
            } else {
                init = true;
            }
            return new LoadingFragmentArgs(init);
        }

    }
}
