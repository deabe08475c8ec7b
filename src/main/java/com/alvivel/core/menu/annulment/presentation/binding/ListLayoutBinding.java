/*
 * Gives typed access to the annul_list layout: an icon, a title, a Toolbar and a RecyclerView
 * under a ConstraintLayout root. inflate builds the layout, optionally adds it to a parent and
 * passes the root to bind. bind looks the views up in the order icon, title, toolbar, list and
 * creates the binding only if all four exist. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.alvivel.core.menu.annulment.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.core.menu.annulment.presentation.AnnulmentIds;
import com.alvivel.core.menu.annulment.presentation.R;

public final class ListLayoutBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private ListLayoutBinding(ConstraintLayout rootView, ImageView icon, TextView title,
                              Toolbar toolbar, RecyclerView list) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.toolbar = toolbar;
        this.list = list;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.annul_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {


        // id is updated before each lookup, so the error after the block reports the exact view
        // that was not found. For instance, a missing toolbar leaves id at toolbarId.
        int id = AnnulmentIds.iconId;

        missingId: {
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = AnnulmentIds.titleId;

            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = AnnulmentIds.toolbarId;

            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = AnnulmentIds.listId;

            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the cast fails with
            // ClassCastException for a root that is not a ConstraintLayout.
            return new ListLayoutBinding((ConstraintLayout) rootView, icon, title, toolbar, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
