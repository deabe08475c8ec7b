/*
 * View binding for the debt list layout. bind looks up seven required children of a
 * ConstraintLayout root and keeps them as public fields, or fails with a NullPointerException that
 * names the first missing id. inflate builds the layout from LayoutIds.listLayout and then
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppIds;
import app.resources.LayoutIds;

public final class DebtListBinding {
    /**
     * The inflated layout root itself, exposed only through getRoot.
     */
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Button actionButton;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineBottom;
    public final TextView footerText;

    private DebtListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView titleText, Button actionButton,
            Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineBottom, TextView footerText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineBottom = guidelineBottom;
        this.footerText = footerText;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss. id always holds the id last tried,
     * so the error below names exactly that view. Example: if the recycler and title are found but
     * the action button is not, the checks fall through with id equal to AppIds.listActionButton.
     */
    public static DebtListBinding bind(View view) {
        int id = AppIds.listRecycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = AppIds.listTitle;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText != null) {
                id = AppIds.listActionButton;
                Button actionButton = (Button) view.findViewById(id);
                if (actionButton != null) {
                    id = AppIds.listGuidelineLeft;
                    Guideline guidelineLeft = (Guideline) view.findViewById(id);
                    if (guidelineLeft != null) {
                        id = AppIds.listGuidelineRight;
                        Guideline guidelineRight = (Guideline) view.findViewById(id);
                        if (guidelineRight != null) {
                            id = AppIds.listGuidelineBottom;
                            Guideline guidelineBottom = (Guideline) view.findViewById(id);
                            if (guidelineBottom != null) {
                                id = AppIds.listFooter;
                                TextView footerText = (TextView) view.findViewById(id);
                                if (footerText != null) {
                                    // The root must itself be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return new DebtListBinding((ConstraintLayout) view, recyclerView, titleText,
                                            actionButton, guidelineLeft, guidelineRight, guidelineBottom, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DebtListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the view's layout params. Attaching
        // is done by hand below, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds.listLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
