/*
 * Gathers the int resource ids of the menu and login views into named constants, so binding code
 * looks up each view through one class instead of reaching into R itself. Each field copies one
 * entry of the module's generated R.id class, and the field name matches the entry's name. The
 * class has only static fields and no behavior, so there is no shared state and no order of calls
 * to keep. Renaming or removing a view id in a layout makes the matching line here fail to
 * compile, so the layout and this class must change together.
 */
package com.alvivel.core.menu.presentation;

/**
 * View ids of the menu and login layouts that the menu bindings look up.
 */
public final class ViewIds {
    /**
     * The constants are in alphabetical order of name; keeping new ids in that order makes a
     * duplicate or a missing name easy to spot.
     */
    public static final int appBar = R.id.appBar;
    public static final int contentPanel = R.id.contentPanel;
    public static final int coordinator = R.id.coordinator;
    public static final int emailInput = R.id.emailInput;
    public static final int emailLayout = R.id.emailLayout;
    public static final int firstButton = R.id.firstButton;
    public static final int footerRow = R.id.footerRow;
    public static final int formPanel = R.id.formPanel;
    public static final int guideBottom = R.id.guideBottom;
    public static final int guideEnd = R.id.guideEnd;
    public static final int guideStart = R.id.guideStart;
    public static final int guideTop = R.id.guideTop;
    public static final int headerSubtitle = R.id.headerSubtitle;
    public static final int headerTitle = R.id.headerTitle;
    public static final int iconEnd = R.id.iconEnd;
    public static final int iconFour = R.id.iconFour;
    public static final int iconOne = R.id.iconOne;
    public static final int iconStart = R.id.iconStart;
    public static final int iconThree = R.id.iconThree;
    public static final int iconTwo = R.id.iconTwo;
    public static final int itemFive = R.id.itemFive;
    public static final int itemFour = R.id.itemFour;
    public static final int itemOne = R.id.itemOne;
    public static final int itemSeven = R.id.itemSeven;
    public static final int itemSix = R.id.itemSix;
    public static final int itemThree = R.id.itemThree;
    public static final int itemTwo = R.id.itemTwo;
    public static final int label = R.id.label;
    public static final int leftIcon = R.id.leftIcon;
    public static final int logo = R.id.logo;
    public static final int navContent = R.id.navContent;
    public static final int navGuideBottom = R.id.navGuideBottom;
    public static final int navGuideEnd = R.id.navGuideEnd;
    public static final int navGuideStart = R.id.navGuideStart;
    public static final int navigationView = R.id.navigationView;
    public static final int optionsRow = R.id.optionsRow;
    public static final int passwordInput = R.id.passwordInput;
    public static final int passwordLayout = R.id.passwordLayout;
    public static final int rightIcon = R.id.rightIcon;
    public static final int secondButton = R.id.secondButton;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleView = R.id.subtitleView;
    public static final int titleText = R.id.titleText;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
}
