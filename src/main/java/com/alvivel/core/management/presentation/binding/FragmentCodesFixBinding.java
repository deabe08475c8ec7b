package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

/**
 * Typed views from fragment_codes_fix; bind fails fast unless every one of them is found.
 */
public final class FragmentCodesFixBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView;
  /**
   * CodesFixFragment's names for the message text and the error-code spinner.
   */
  public final TextView message;
  public final Spinner errorCode;

  private FragmentCodesFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button button, @NonNull ConstraintLayout layout,
      @NonNull Spinner spinner, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.layout = layout;
    this.spinner = spinner;
    this.textView = textView;
    this.message = textView;
    this.errorCode = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodesFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(ManagementLayoutIds.fragment_codes_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodesFixBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first missing view breaks out with id still naming it.
    missingId: {
      id = Ids.codes_fix_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.codes_fix_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast runs only after the image and button are found. If either is missing, that id is
      // reported even when the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = Ids.codes_fix_spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = Ids.codes_fix_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentCodesFixBinding((ConstraintLayout) rootView, imageView, button, layout,
          spinner, textView);
    }
    // Reached only by a break; the missing id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
