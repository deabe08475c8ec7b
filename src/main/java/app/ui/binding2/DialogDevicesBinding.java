/*
 * Holds typed references to the views of the device-selection dialog layout and builds them from a
 * view tree. Either inflate method inflates the layout without attaching it, optionally adds it to
 * the parent, then passes the root to bind. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent. The result exposes the children as final
 * public fields and the root through getRootView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.LayoutIds;
import app.ui.util.ResourceIds2;

public final class DialogDevicesBinding {
  /**
   * The inflated or bound root itself, kept private and returned by getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the parameter
   * order differs from the field order, so match arguments by name when editing.
   */
  private DialogDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Button cancelButton, @NonNull RecyclerView devicesList,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom,
      @NonNull Button acceptButton, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.title = title;
    this.cancelButton = cancelButton;
    this.devicesList = devicesList;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.acceptButton = acceptButton;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(LayoutIds.dialogDevices, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicesBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path below.
    missingId: {
      id = ResourceIds2.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds2.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds2.devicesList;
      RecyclerView devicesList = rootView.findViewById(id);
      if (devicesList == null) {
        break missingId;
      }

      id = ResourceIds2.devicesGuidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ResourceIds2.devicesGuidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds2.devicesGuidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ResourceIds2.devicesGuidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ResourceIds2.acceptButton;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ResourceIds2.devicesIconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogDevicesBinding((ConstraintLayout) rootView, title, cancelButton, devicesList,
          guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, acceptButton, iconImage);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
