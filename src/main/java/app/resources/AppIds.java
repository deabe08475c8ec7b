/*
 * Copies R.id values into public static fields so code can reach these views through one class.
 * Each field reads its generated id once, when the class is initialised, and a field's name always
 * matches its R.id name.
 */
package app.resources;

/**
 * View ids of the main, list and detail layouts (LayoutIds), taken from R.
 */
public final class AppIds {
    /**
     * The three main ids come first, then the list ids, then the detail ids, in the same grouping
     * as the layouts they belong to.
     */
    public static final int mainLogo = R.id.mainLogo;
    public static final int mainFragmentContainer = R.id.mainFragmentContainer;
    public static final int mainToolbar = R.id.mainToolbar;
    public static final int listRecycler = R.id.listRecycler;
    public static final int listTitle = R.id.listTitle;
    public static final int listActionButton = R.id.listActionButton;
    /**
     * The three guideline ids are positioning guides inside the list layout, not views that show
     * content.
     */
    public static final int listGuidelineLeft = R.id.listGuidelineLeft;
    public static final int listGuidelineRight = R.id.listGuidelineRight;
    public static final int listGuidelineBottom = R.id.listGuidelineBottom;
    public static final int listFooter = R.id.listFooter;
    public static final int detailTitle = R.id.detailTitle;
    public static final int detailSubtitle = R.id.detailSubtitle;
    public static final int detailIcon = R.id.detailIcon;
    public static final int detailStatusIcon = R.id.detailStatusIcon;
    public static final int detailArrowIcon = R.id.detailArrowIcon;
    public static final int detailCheckIcon = R.id.detailCheckIcon;
    /**
     * The seven detail label ids carry their number in both the field and the R.id name, so
     * detailLabelN always maps to R.id.detailLabelN.
     */
    public static final int detailLabel1 = R.id.detailLabel1;
    public static final int detailLabel2 = R.id.detailLabel2;
    public static final int detailLabel3 = R.id.detailLabel3;
    public static final int detailLabel4 = R.id.detailLabel4;
    public static final int detailLabel5 = R.id.detailLabel5;
    public static final int detailLabel6 = R.id.detailLabel6;
    public static final int detailLabel7 = R.id.detailLabel7;
}
