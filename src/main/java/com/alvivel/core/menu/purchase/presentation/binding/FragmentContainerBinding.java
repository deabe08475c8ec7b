/*
 * Wraps one inflated purchase layout whose root is a ConstraintLayout holding a single
 * FragmentContainerView, so callers reach that container through a typed field instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves the container and throws if it is
 * absent.
 */
package com.alvivel.core.menu.purchase.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.menu.purchase.presentation.PurchaseLayoutIds;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;

public final class FragmentContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflation: with a null parent the inflater applies no layout params from a parent
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches here; addView below does it when asked, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    final View root = inflater.inflate(PurchaseLayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull final View rootView) {
    final FragmentContainerView fragmentContainer = rootView.findViewById(PurchaseViewIds.fragmentContainer);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.fragmentContainer)));
    }

    // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
