/*
 * Builds a Toast whose view is an inflated layout showing a title, a description and an icon from
 * a DialogType, shows it at once and returns it. makeResourceToast resolves the two texts from
 * string resource ids, while makeTextToast takes them as strings. Each has a $default companion
 * that fills in length, layout and gravity from a bit mask and then delegates. Any layout passed
 * in must contain TextViews with ids titleToast and descriptionToast and an ImageView with id
 * iconToast.
 */
package app.presentation.toast;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvivel.core.presentation.domain.DialogType;

import app.presentation.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogToastKt {
    // Bits 8, 16 and 32 of the mask select the defaults for length, layout and gravity.
    public static Toast makeResourceToast$default(Activity activity, int title, int description, DialogType dialogType, int length, int layout, int gravity, int defaultsMask, Object marker) {
        // With mask 40 (8 plus 32), length becomes 0 and gravity becomes 119, while the caller's
        // layout is kept; a mask of 0 passes all three arguments through unchanged.
        if ((defaultsMask & 8) != 0) {
            length = 0;
        }
        if ((defaultsMask & 16) != 0) {
            layout = R.layout.dialog_text_with_icon_toast;
        }
        if ((defaultsMask & 32) != 0) {
            gravity = 119;
        }
        return makeResourceToast(activity, title, description, dialogType, length, layout, gravity);
    }

    /**
     * title and description are string resource ids resolved with activity.getString, so each must
     * name an existing string resource.
     */
    public static final Toast makeResourceToast(Activity activity, int title, int description, DialogType dialogType, int length, int layout, int gravity) {
        TextView titleToast;
        TextView descToast;
        ImageView imageToast;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");

        Toast toast = new Toast(activity);

        // Inflating with a null root gives a detached view, which setView later hands to the Toast
        // as its whole content.
        View view = activity.getLayoutInflater().inflate(layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "this.layoutInflater.inflate(layout, null)");

        // A layout without titleToast or descriptionToast stops at this null check; one whose view
        // is not a TextView fails on the cast.
        View titleView = view.findViewById(R.id.titleToast);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.titleToast)");
        titleToast = (TextView) titleView;

        View descriptionView = view.findViewById(R.id.descriptionToast);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.descriptionToast)");
        descToast = (TextView) descriptionView;

        // iconToast has no null check, so a layout without it fails at the setImageResource call
        // below.
        imageToast = (ImageView) view.findViewById(R.id.iconToast);

        titleToast.setText(activity.getString(title));
        descToast.setText(activity.getString(description));
        imageToast.setImageResource(dialogType.getDrawableId());

        // A custom view must be set before show is called; duration, gravity with zero x and y
        // offsets, and show then follow on every call.
        toast.setView(view);
        toast.setDuration(length);
        toast.setGravity(gravity, 0, 0);
        toast.show();

        return toast;
    }

    // Bits 8, 16 and 32 of the mask select the defaults for length, layout and gravity.
    public static Toast makeTextToast$default(Activity activity, String title, String description, DialogType dialogType, int length, int layout, int gravity, int defaultsMask, Object marker) {
        // Same default mask as makeResourceToast$default: for example, mask 16 alone swaps only
        // the layout for the default icon layout.
        if ((defaultsMask & 8) != 0) {
            length = 0;
        }
        if ((defaultsMask & 16) != 0) {
            layout = R.layout.dialog_text_with_icon_toast;
        }
        if ((defaultsMask & 32) != 0) {
            gravity = 119;
        }
        return makeTextToast(activity, title, description, dialogType, length, layout, gravity);
    }

    /**
     * Takes the title and description as ready strings instead of resource ids; otherwise it
     * inflates and binds the same three views.
     */
    public static final Toast makeTextToast(Activity activity, String title, String description, DialogType dialogType, int length, int layout, int gravity) {
        TextView titleToast;
        TextView descToast;
        ImageView imageToast;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");

        Toast toast = new Toast(activity);

        View view = activity.getLayoutInflater().inflate(layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "this.layoutInflater.inflate(layout, null)");

        View titleView = view.findViewById(R.id.titleToast);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.titleToast)");
        titleToast = (TextView) titleView;

        View descriptionView = view.findViewById(R.id.descriptionToast);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.descriptionToast)");
        descToast = (TextView) descriptionView;

        imageToast = (ImageView) view.findViewById(R.id.iconToast);

        titleToast.setText(title);
        descToast.setText(description);
        imageToast.setImageResource(dialogType.getDrawableId());
        // Only the default layout has its icon forced visible; with any other layout the icon
        // keeps the visibility its layout declares, and makeResourceToast never changes it.
        if (layout == R.layout.dialog_text_with_icon_toast) {
            imageToast.setVisibility(View.VISIBLE);
        }

        toast.setView(view);
        toast.setDuration(length);
        toast.setGravity(gravity, 0, 0);
        toast.show();
        return toast;
    }
}
