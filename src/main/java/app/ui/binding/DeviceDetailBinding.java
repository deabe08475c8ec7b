/*
 * View binding for the device detail layout. bind resolves thirteen required child views of a
 * ConstraintLayout root (two texts, four images and seven labels) and returns them as public
 * fields, or throws a NullPointerException naming the first missing id. inflate creates the layout
 * from LayoutIds.detailLayout, optionally attaches it to the parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.AppIds;
import app.resources.LayoutIds;

public final class DeviceDetailBinding {
    /**
     * Root of the inflated layout, returned by getRoot; unlike the child views it is private.
     */
    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ImageView statusIcon;
    public final ImageView arrowIcon;
    public final ImageView checkIcon;
    /**
     * Seven label views, bound from AppIds.detailLabel1 through detailLabel7 in numeric order.
     */
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;

    private DeviceDetailBinding(ConstraintLayout root, TextView titleText, TextView subtitleText, ImageView iconImage,
            ImageView statusIcon, ImageView arrowIcon, ImageView checkIcon, TextView labelText1, TextView labelText2,
            TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
    }

    /**
     * Each lookup runs only when every earlier one succeeded, and id is overwritten just before
     * each lookup. On failure it therefore holds the first id that returned null. Example: with
     * every view up to label 3 present but label 4 missing, the checks fall through with id equal
     * to AppIds.detailLabel4, and only that id appears in the message.
     */
    public static DeviceDetailBinding bind(View view) {
        int id = AppIds.detailTitle;
        TextView titleText = (TextView) view.findViewById(id);
        if (titleText != null) {
            id = AppIds.detailSubtitle;
            TextView subtitleText = (TextView) view.findViewById(id);
            if (subtitleText != null) {
                id = AppIds.detailIcon;
                ImageView iconImage = (ImageView) view.findViewById(id);
                if (iconImage != null) {
                    id = AppIds.detailStatusIcon;
                    ImageView statusIcon = (ImageView) view.findViewById(id);
                    if (statusIcon != null) {
                        id = AppIds.detailArrowIcon;
                        ImageView arrowIcon = (ImageView) view.findViewById(id);
                        if (arrowIcon != null) {
                            id = AppIds.detailCheckIcon;
                            ImageView checkIcon = (ImageView) view.findViewById(id);
                            if (checkIcon != null) {
                                // Labels are checked after the four images, so a missing image
                                // hides any missing label from the error.
                                id = AppIds.detailLabel1;
                                TextView labelText1 = (TextView) view.findViewById(id);
                                if (labelText1 != null) {
                                    id = AppIds.detailLabel2;
                                    TextView labelText2 = (TextView) view.findViewById(id);
                                    if (labelText2 != null) {
                                        id = AppIds.detailLabel3;
                                        TextView labelText3 = (TextView) view.findViewById(id);
                                        if (labelText3 != null) {
                                            id = AppIds.detailLabel4;
                                            TextView labelText4 = (TextView) view.findViewById(id);
                                            if (labelText4 != null) {
                                                id = AppIds.detailLabel5;
                                                TextView labelText5 = (TextView) view.findViewById(id);
                                                if (labelText5 != null) {
                                                    id = AppIds.detailLabel6;
                                                    TextView labelText6 = (TextView) view.findViewById(id);
                                                    if (labelText6 != null) {
                                                        id = AppIds.detailLabel7;
                                                        TextView labelText7 = (TextView) view.findViewById(id);
                                                        if (labelText7 != null) {
                                                            // The passed view is used as the root and must be a
                                                            // ConstraintLayout; otherwise the cast throws
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            return new DeviceDetailBinding((ConstraintLayout) view,
                                                                    titleText, subtitleText, iconImage, statusIcon,
                                                                    arrowIcon, checkIcon, labelText1, labelText2,
                                                                    labelText3, labelText4, labelText5, labelText6,
                                                                    labelText7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the failing id is turned into a name; getResourceName itself throws
        // Resources.NotFoundException if the id matches no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DeviceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the new view itself rather than the
        // parent. With attachToParent true, the view is added as the last child of parent, which
        // must then be non-null.
        View view = inflater.inflate(LayoutIds.detailLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
