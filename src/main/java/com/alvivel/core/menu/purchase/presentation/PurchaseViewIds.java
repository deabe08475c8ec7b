/*
 * Collects the purchase screens' navigation action ids, destination id and view ids as named int
 * constants copied from R.id. Only static fields live here, so code that navigates or binds views
 * reads these names instead of the raw R entries. A renamed action in the navigation graph or a
 * renamed view in a layout stops the matching line from compiling.
 */
package com.alvivel.core.menu.purchase.presentation;

/**
 * View, destination and action ids of the purchase screens and their navigation graph.
 */
public final class PurchaseViewIds {
    public static final int actionAccountTypeFragmentToLoadingFragment = R.id.action_accountTypeFragment_to_loadingFragment;
    /**
     * The short name actionNext points at the action from loadingFragment to accountTypeFragment;
     * a caller navigating with it must be on that source destination.
     */
    public static final int actionNext = R.id.action_loadingFragment_to_accountTypeFragment;
    public static final int actionPurchaseFragmentToLoadingFragment = R.id.action_purchaseFragment_to_loadingFragment;
    public static final int amountSection = R.id.amountSection;
    public static final int btnConfirmPurchaseAmount = R.id.btnConfirmPurchaseAmount;
    public static final int contentPanel = R.id.contentPanel;
    public static final int detailsPanel = R.id.detailsPanel;
    public static final int enterPurchaseAmountLabel = R.id.enterPurchaseAmountLabel;
    public static final int footerPanel = R.id.footerPanel;
    public static final int fragmentContainer = R.id.fragmentContainer;
    /**
     * The four guideline ids sit apart from the content views, with one id for each side: top,
     * bottom, left and right.
     */
    public static final int guidelineBottom = R.id.guidelineBottom;
    public static final int guidelineLeft = R.id.guidelineLeft;
    public static final int guidelineRight = R.id.guidelineRight;
    public static final int guidelineTop = R.id.guidelineTop;
    public static final int headerPanel = R.id.headerPanel;
    public static final int ivFallback = R.id.ivFallback;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivKeyboardFallback = R.id.ivKeyboardFallback;
    public static final int ivMotorcyclistPreview = R.id.ivMotorcyclistPreview;
    public static final int keyboardDeck = R.id.keyboardDeck;
    public static final int keypadSection = R.id.keypadSection;
    public static final int purchaseAmountKeyboard = R.id.purchaseAmountKeyboard;
    /**
     * ticketFragment is the one destination id in this list; the other ids under "iv", "tv" and
     * "btn" name views.
     */
    public static final int ticketFragment = R.id.ticketFragment;
    public static final int tvBackNavigationButton = R.id.tvBackNavigationButton;
    public static final int tvConfirmationAmountValue = R.id.tvConfirmationAmountValue;
    public static final int tvConfirmationTitle = R.id.tvConfirmationTitle;
}
