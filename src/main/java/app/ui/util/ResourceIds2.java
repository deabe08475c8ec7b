/*
 * Copies the R.id values of the shared dialog, device chooser and progress layouts into public
 * static fields, one generated id each, read when the class is initialised.
 */
package app.ui.util;

/**
 * View ids of the shared dialog, device chooser and progress layouts, taken from R.
 */
public final class ResourceIds2 {
    /**
     * The three text views and the image are filled in by whichever dialog layout includes these
     * ids.
     */
    public static final int text1Dialog = R.id.text1Dialog;
    public static final int text2Dialog = R.id.text2Dialog;
    public static final int text3Dialog = R.id.text3Dialog;
    public static final int imageDialog = R.id.imageDialog;
    /**
     * Accept and cancel are the dialog's two answer buttons; a layout may hold one or both.
     */
    public static final int acceptButton = R.id.acceptButton;
    public static final int cancelButton = R.id.cancelButton;
    public static final int idConfirm = R.id.idConfirm;
    public static final int editAmountButton = R.id.editAmountButton;
    public static final int editIdButton = R.id.editIdButton;
    /**
     * R.id values are shared by name across all layouts, so any layout that declares an id called
     * title gets this same value.
     */
    public static final int title = R.id.title;
    public static final int devicesList = R.id.devicesList;
    /**
     * The four devices guidelines only position the chooser's content, they show nothing.
     */
    public static final int devicesGuidelineStart = R.id.devicesGuidelineStart;
    public static final int devicesGuidelineEnd = R.id.devicesGuidelineEnd;
    public static final int devicesGuidelineTop = R.id.devicesGuidelineTop;
    public static final int devicesGuidelineBottom = R.id.devicesGuidelineBottom;
    public static final int devicesIconImage = R.id.devicesIconImage;
    /**
     * progressContainer is the progress layout's outer view; the guidelines after it place the
     * icon, bar and message inside it.
     */
    public static final int progressContainer = R.id.progressContainer;
    public static final int progressGuidelineStart = R.id.progressGuidelineStart;
    public static final int progressGuidelineEnd = R.id.progressGuidelineEnd;
    public static final int progressGuidelineTop = R.id.progressGuidelineTop;
    public static final int progressGuidelineBottom = R.id.progressGuidelineBottom;
    public static final int progressGuidelineCenter = R.id.progressGuidelineCenter;
    public static final int progressIconImage = R.id.progressIconImage;
    /**
     * progressBar and progressMessageText are the two views a caller updates while work runs.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int progressMessageText = R.id.progressMessageText;
}
