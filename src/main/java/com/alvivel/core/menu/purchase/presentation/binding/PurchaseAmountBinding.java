/*
 * Binds an already inflated purchase-amount view tree, whose root is a ConstraintLayout, to typed
 * fields for its buttons, labels, panels and custom keyboard. bind looks each required view up by
 * ID in a fixed order and throws on the first one missing, so a partial binding is never built.
 * The constructor then stores five of the views a second time under PurchaseFragment's alias
 * names, so each alias and its original field hold the same instance.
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

public final class PurchaseAmountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmPurchaseAmount;

  @NonNull
  public final LinearLayout detailsPanel;

  @NonNull
  public final TextView enterPurchaseAmountLabel;

  @NonNull
  public final LinearLayout keyboardDeck;

  @NonNull
  public final AlvivelKeyboardView keyboard;

  @NonNull
  public final Button tvBackNavigationButton;

  @NonNull
  public final TextView tvConfirmationAmountValue;

  @NonNull
  public final TextView tvConfirmationTitle;

  /**
   * PurchaseFragment's names: the dollar amount (enterPurchaseAmountLabel), the rate
   * (tvConfirmationTitle), the amount in bolivares (tvConfirmationAmountValue) and the two buttons.
   */
  @NonNull
  public final TextView dollarAmountText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView bolivarAmountText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button continueButton;

  /**
   * Parameter order here is not the field declaration order, and several parameters share a type
   * (two Buttons, three TextViews, two LinearLayouts), so bind must pass them positionally exactly
   * as listed or views get silently swapped.
   */
  private PurchaseAmountBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnConfirmPurchaseAmount, @NonNull final TextView enterPurchaseAmountLabel,
      @NonNull final TextView tvConfirmationTitle, @NonNull final LinearLayout detailsPanel,
      @NonNull final LinearLayout keyboardDeck, @NonNull final AlvivelKeyboardView keyboard,
      @NonNull final Button tvBackNavigationButton,
      @NonNull final TextView tvConfirmationAmountValue) {
    this.rootView = rootView;
    this.btnConfirmPurchaseAmount = btnConfirmPurchaseAmount;
    this.enterPurchaseAmountLabel = enterPurchaseAmountLabel;
    this.tvConfirmationTitle = tvConfirmationTitle;
    this.detailsPanel = detailsPanel;
    this.keyboardDeck = keyboardDeck;
    this.keyboard = keyboard;
    this.tvBackNavigationButton = tvBackNavigationButton;
    this.tvConfirmationAmountValue = tvConfirmationAmountValue;
    // Aliases are assigned from the parameters, not looked up again, so setting text on
    // dollarAmountText changes the same view as enterPurchaseAmountLabel.
    this.dollarAmountText = enterPurchaseAmountLabel;
    this.rateText = tvConfirmationTitle;
    this.bolivarAmountText = tvConfirmationAmountValue;
    this.closeButton = tvBackNavigationButton;
    this.continueButton = btnConfirmPurchaseAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view already in a hierarchy; this class has no inflate overload, so the tree comes
   * from elsewhere, such as PurchaseContainerBinding.bind on its keypadSection view. findViewById
   * searches the root and its descendants.
   */
  @NonNull
  public static PurchaseAmountBinding bind(@NonNull final View rootView) {
    final Button btnConfirmPurchaseAmount = rootView.findViewById(PurchaseViewIds.btnConfirmPurchaseAmount);
    if (btnConfirmPurchaseAmount == null) {
      // getResourceName turns the numeric ID into its resource name for the message, so a layout
      // that lacks the view reports which one.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.btnConfirmPurchaseAmount)));
    }

    // findViewById returns the declared type by generic inference, so a view of another class
    // under this ID throws ClassCastException here rather than yielding null.
    final TextView enterPurchaseAmountLabel = rootView.findViewById(PurchaseViewIds.enterPurchaseAmountLabel);
    if (enterPurchaseAmountLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.enterPurchaseAmountLabel)));
    }

    final TextView tvConfirmationTitle = rootView.findViewById(PurchaseViewIds.tvConfirmationTitle);
    if (tvConfirmationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.tvConfirmationTitle)));
    }

    // detailsPanel and keyboardDeck are looked up under separate IDs here, unlike
    // PurchaseKeyboardBinding, which fills keyboardDeck from the detailsPanel ID.
    final LinearLayout detailsPanel = rootView.findViewById(PurchaseViewIds.detailsPanel);
    if (detailsPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.detailsPanel)));
    }

    final LinearLayout keyboardDeck = rootView.findViewById(PurchaseViewIds.keyboardDeck);
    if (keyboardDeck == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.keyboardDeck)));
    }

    // The field is named keyboard, but the lookup uses the purchaseAmountKeyboard ID. The view
    // there must be a AlvivelKeyboardView, or this assignment throws ClassCastException.
    final AlvivelKeyboardView keyboard = rootView.findViewById(PurchaseViewIds.purchaseAmountKeyboard);
    if (keyboard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.purchaseAmountKeyboard)));
    }

    final Button tvBackNavigationButton = rootView.findViewById(PurchaseViewIds.tvBackNavigationButton);
    if (tvBackNavigationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.tvBackNavigationButton)));
    }

    final TextView tvConfirmationAmountValue = rootView.findViewById(PurchaseViewIds.tvConfirmationAmountValue);
    if (tvConfirmationAmountValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(PurchaseViewIds.tvConfirmationAmountValue)));
    }

    // The root must itself be a ConstraintLayout; any other type throws ClassCastException, and
    // only after all eight lookups have succeeded.
    return new PurchaseAmountBinding((ConstraintLayout) rootView, btnConfirmPurchaseAmount, enterPurchaseAmountLabel, tvConfirmationTitle, detailsPanel, keyboardDeck, keyboard, tvBackNavigationButton, tvConfirmationAmountValue);
  }
}
