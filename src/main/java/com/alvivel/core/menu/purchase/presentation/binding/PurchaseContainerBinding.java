/*
 * Binds the purchase container layout, whose root is a ConstraintLayout with two sections, by
 * handing each section to its own binding. bind finds the amountSection view and passes it to
 * PurchaseKeyboardBinding.bind, then the keypadSection view to PurchaseAmountBinding.bind, so a
 * missing child view in either section throws from the nested bind before this object exists.
 */
package com.alvivel.core.menu.purchase.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.menu.purchase.presentation.PurchaseLayoutIds;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;

public final class PurchaseContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PurchaseKeyboardBinding amountSection;

  @NonNull
  public final PurchaseAmountBinding keypadSection;

  private PurchaseContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final PurchaseKeyboardBinding amountSection,
      @NonNull final PurchaseAmountBinding keypadSection) {
    this.rootView = rootView;
    this.amountSection = amountSection;
    this.keypadSection = keypadSection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent whenever attachToParent
    // is true.
    final View root = inflater.inflate(PurchaseLayoutIds.purchaseContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseContainerBinding bind(@NonNull final View rootView) {
    final View amountSection = rootView.findViewById(PurchaseViewIds.amountSection);
    if (amountSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.amountSection)));
    }
    // The section's own ID only locates it; the nested bind then needs that view to be a
    // ConstraintLayout containing every ID its binding looks up.
    final PurchaseKeyboardBinding binding_amountSection = PurchaseKeyboardBinding.bind(amountSection);

    final View keypadSection = rootView.findViewById(PurchaseViewIds.keypadSection);
    if (keypadSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.keypadSection)));
    }
    // Sections bind in order, so if both are incomplete only the amountSection failure is
    // reported.
    final PurchaseAmountBinding binding_keypadSection = PurchaseAmountBinding.bind(keypadSection);

    return new PurchaseContainerBinding((ConstraintLayout) rootView, binding_amountSection, binding_keypadSection);
  }
}
