/*
 * Wraps payment_management in typed views: the root and its one toolbar. Each inflate overload
 * ends in bind, which fails fast if the toolbar is not found, so the toolbar field is never empty.
 */
package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

/**
 * Typed views from payment_management: the root and its toolbar.
 */
public final class PaymentManagementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding can only come from inflate or bind, which check the toolbar first.
   */
  private PaymentManagementBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML, so a caller that adds it later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ManagementLayoutIds.payment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentManagementBinding bind(@NonNull View rootView) {
    // The toolbar is the only required view, so a layout without this id makes bind throw.
    int id = Ids.toolbar;
    Toolbar toolbar = rootView.findViewById(id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new PaymentManagementBinding((ConstraintLayout) rootView, toolbar);
  }
}
