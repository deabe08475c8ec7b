/*
 * Binds a purchase layout built on four ConstraintLayout Guidelines framing header, content and
 * footer panels plus four image views. inflate produces the view tree and defers to bind, which
 * looks up all eleven required children in a fixed order, throws on the first missing one, and
 * then passes them to the private constructor. Callers read the typed public fields after that;
 * the class holds no other state.
 */
package com.alvivel.core.menu.purchase.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alvivel.core.menu.purchase.presentation.PurchaseLayoutIds;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;

public final class PurchaseGuidelinesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final ImageView ivFallback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKeyboardFallback;

  @NonNull
  public final ImageView ivMotorcyclistPreview;

  /**
   * The constructor takes eleven views in an order that matches neither the bind lookups nor the
   * field declarations, with ivIcon last; four Guidelines, four ImageViews and three LinearLayouts
   * share types, so a misplaced argument compiles and binds the wrong view to a field without any
   * error.
   */
  private PurchaseGuidelinesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout contentPanel, @NonNull final LinearLayout footerPanel,
      @NonNull final Guideline guidelineBottom, @NonNull final Guideline guidelineLeft,
      @NonNull final Guideline guidelineRight, @NonNull final Guideline guidelineTop,
      @NonNull final LinearLayout headerPanel, @NonNull final ImageView ivFallback,
      @NonNull final ImageView ivKeyboardFallback,
      @NonNull final ImageView ivMotorcyclistPreview, @NonNull final ImageView ivIcon) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.footerPanel = footerPanel;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.headerPanel = headerPanel;
    this.ivFallback = ivFallback;
    this.ivKeyboardFallback = ivKeyboardFallback;
    this.ivMotorcyclistPreview = ivMotorcyclistPreview;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; unlike FragmentContainerBinding there is no
   * single-argument overload, so callers wanting a detached view pass a null parent and false.
   */
  @NonNull
  public static PurchaseGuidelinesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but it never
    // attaches; addView below does that, so parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(PurchaseLayoutIds.purchaseGuidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGuidelinesBinding bind(@NonNull final View rootView) {
    // Lookup order decides which missing view is reported: if both headerPanel and ivIcon are
    // absent, the exception names headerPanel because its check runs first.
    final LinearLayout headerPanel = rootView.findViewById(PurchaseViewIds.headerPanel);
    if (headerPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.headerPanel)));
    }

    // Guidelines are views in the tree like any other, so they are found by findViewById and must
    // be declared in the layout under these exact IDs.
    final Guideline guidelineLeft = rootView.findViewById(PurchaseViewIds.guidelineLeft);
    if (guidelineLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.guidelineLeft)));
    }

    final Guideline guidelineRight = rootView.findViewById(PurchaseViewIds.guidelineRight);
    if (guidelineRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.guidelineRight)));
    }

    final Guideline guidelineBottom = rootView.findViewById(PurchaseViewIds.guidelineBottom);
    if (guidelineBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.guidelineBottom)));
    }

    final Guideline guidelineTop = rootView.findViewById(PurchaseViewIds.guidelineTop);
    if (guidelineTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.guidelineTop)));
    }

    // Both fallback image views and the preview are required; a layout that omits any one of them
    // cannot be bound here.
    final ImageView ivFallback = rootView.findViewById(PurchaseViewIds.ivFallback);
    if (ivFallback == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.ivFallback)));
    }

    final ImageView ivKeyboardFallback = rootView.findViewById(PurchaseViewIds.ivKeyboardFallback);
    if (ivKeyboardFallback == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.ivKeyboardFallback)));
    }

    final ImageView ivMotorcyclistPreview = rootView.findViewById(PurchaseViewIds.ivMotorcyclistPreview);
    if (ivMotorcyclistPreview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.ivMotorcyclistPreview)));
    }

    final LinearLayout contentPanel = rootView.findViewById(PurchaseViewIds.contentPanel);
    if (contentPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.contentPanel)));
    }

    final LinearLayout footerPanel = rootView.findViewById(PurchaseViewIds.footerPanel);
    if (footerPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.footerPanel)));
    }

    // ivIcon is checked last even though it is declared before ivKeyboardFallback among the
    // fields.
    final ImageView ivIcon = rootView.findViewById(PurchaseViewIds.ivIcon);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.ivIcon)));
    }

    // The cast needs the root itself, not a descendant, to be a ConstraintLayout; it runs last, so
    // all eleven lookups have already passed.
    return new PurchaseGuidelinesBinding((ConstraintLayout) rootView, contentPanel, footerPanel, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, headerPanel, ivFallback, ivKeyboardFallback, ivMotorcyclistPreview, ivIcon);
  }
}
