/*
 * Binds the purchase keyboard section, a ConstraintLayout holding an amount label, a panel, a
 * custom keyboard view and two buttons. bind resolves each view by ID and throws on the first
 * missing one, and the constructor stores four of the views a second time under alias fields, so
 * each alias and its original share one instance. PurchaseContainerBinding uses this for its
 * amountSection view; the class has no inflate method of its own.
 */
package com.alvivel.core.menu.purchase.presentation.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.keyboard.presentation.AlvivelKeyboardView;
import com.alvivel.core.menu.purchase.presentation.PurchaseViewIds;

public final class PurchaseKeyboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmPurchaseAmount;

  @NonNull
  public final TextView enterPurchaseAmountLabel;

  @NonNull
  public final LinearLayout keyboardDeck;

  /**
   * Typed as AlvivelKeyboardView, so the view with the purchaseAmountKeyboard ID must be that
   * class or a subclass.
   */
  @NonNull
  public final AlvivelKeyboardView purchaseAmountKeyboard;

  @NonNull
  public final Button tvBackNavigationButton;

  /**
   * PurchaseFragment's names for enterPurchaseAmountLabel, purchaseAmountKeyboard,
   * tvBackNavigationButton and btnConfirmPurchaseAmount.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final AlvivelKeyboardView keyboard;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button continueButton;

  /**
   * Two parameters are Buttons, so bind's positional argument order alone decides which one
   * becomes continueButton and which closeButton.
   */
  private PurchaseKeyboardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnConfirmPurchaseAmount,
      @NonNull final TextView enterPurchaseAmountLabel, @NonNull final LinearLayout keyboardDeck,
      @NonNull final AlvivelKeyboardView purchaseAmountKeyboard,
      @NonNull final Button tvBackNavigationButton) {
    this.rootView = rootView;
    this.btnConfirmPurchaseAmount = btnConfirmPurchaseAmount;
    this.enterPurchaseAmountLabel = enterPurchaseAmountLabel;
    this.keyboardDeck = keyboardDeck;
    this.purchaseAmountKeyboard = purchaseAmountKeyboard;
    this.tvBackNavigationButton = tvBackNavigationButton;
    // Alias fields are plain copies of the references, so they point at the same views as the
    // originals for the life of this object.
    this.amountText = enterPurchaseAmountLabel;
    this.keyboard = purchaseAmountKeyboard;
    this.closeButton = tvBackNavigationButton;
    this.continueButton = btnConfirmPurchaseAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks only within rootView's subtree, so the IDs it shares with PurchaseAmountBinding resolve
   * to different views when the two sections are separate subtrees.
   */
  @NonNull
  public static PurchaseKeyboardBinding bind(@NonNull final View rootView) {
    final Button btnConfirmPurchaseAmount = rootView.findViewById(PurchaseViewIds.btnConfirmPurchaseAmount);
    if (btnConfirmPurchaseAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.btnConfirmPurchaseAmount)));
    }

    final TextView enterPurchaseAmountLabel = rootView.findViewById(PurchaseViewIds.enterPurchaseAmountLabel);
    if (enterPurchaseAmountLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.enterPurchaseAmountLabel)));
    }

    // The keyboardDeck field is filled from the detailsPanel ID, not a keyboardDeck ID, so this
    // section's layout needs a LinearLayout with the detailsPanel ID, and the error message names
    // detailsPanel.
    final LinearLayout keyboardDeck = rootView.findViewById(PurchaseViewIds.detailsPanel);
    if (keyboardDeck == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.detailsPanel)));
    }

    final AlvivelKeyboardView purchaseAmountKeyboard = rootView.findViewById(PurchaseViewIds.purchaseAmountKeyboard);
    if (purchaseAmountKeyboard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.purchaseAmountKeyboard)));
    }

    final Button tvBackNavigationButton = rootView.findViewById(PurchaseViewIds.tvBackNavigationButton);
    if (tvBackNavigationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.tvBackNavigationButton)));
    }

    // The cast runs after every lookup, so a root of another type throws ClassCastException only
    // once all five children were found.
    return new PurchaseKeyboardBinding((ConstraintLayout) rootView, btnConfirmPurchaseAmount, enterPurchaseAmountLabel, keyboardDeck, purchaseAmountKeyboard, tvBackNavigationButton);
  }
}
