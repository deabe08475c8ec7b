/*
 * View binding for the main screen layout. bind resolves the logo image, fragment container and
 * toolbar inside a ConstraintLayout root, or throws a NullPointerException naming the first
 * missing id. Both inflate overloads build the layout from LayoutIds.mainLayout; the one-argument
 * form passes no parent and never attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources.AppIds;
import app.resources.LayoutIds;

public final class MainScreenBinding {
    private final ConstraintLayout root;
    public final ImageView logoImage;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    private MainScreenBinding(ConstraintLayout root, ImageView logoImage, FragmentContainerView fragmentContainer,
            Toolbar toolbar) {
        this.root = root;
        this.logoImage = logoImage;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * Checks run logo, then container, then toolbar, and id tracks the current lookup. For
     * example, a missing toolbar leaves id at AppIds.mainToolbar for the message.
     */
    public static MainScreenBinding bind(View view) {
        int id = AppIds.mainLogo;
        ImageView logoImage = (ImageView) view.findViewById(id);
        if (logoImage != null) {
            id = AppIds.mainFragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) view.findViewById(id);
            if (fragmentContainer != null) {
                id = AppIds.mainToolbar;
                Toolbar toolbar = (Toolbar) view.findViewById(id);
                if (toolbar != null) {
                    return new MainScreenBinding((ConstraintLayout) view, logoImage, fragmentContainer, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params for the
        // root, and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView below throws.
        View view = inflater.inflate(LayoutIds.mainLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
