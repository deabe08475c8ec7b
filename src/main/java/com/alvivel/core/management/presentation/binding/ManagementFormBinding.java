package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

/**
 * Typed views from management_form; bind fails fast unless all eight looked-up views exist.
 */
public final class ManagementFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Looked up by its own id, so it is a separate view from layout, which is the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ManagementFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull Spinner spinner,
      @NonNull Spinner secondSpinner, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.spinner = spinner;
    this.secondSpinner = secondSpinner;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(ManagementLayoutIds.management_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagementFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order; the first missing view breaks out with id still naming it.
    missingId: {
      id = Ids.form_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast runs only after form_button is found. A missing button is reported even when the
      // root is not a ConstraintLayout. Once this cast passes, the final cast of rootView cannot
      // fail.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = Ids.form_linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Ids.form_constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = Ids.form_spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = Ids.form_second_spinner;
      Spinner secondSpinner = rootView.findViewById(id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = Ids.form_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = Ids.form_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = Ids.form_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new ManagementFormBinding((ConstraintLayout) rootView, button, layout, linearLayout,
          constraintLayout, spinner, secondSpinner, firstText, secondText, thirdText);
    }
    // Reached only by a break. The missing id's resource name goes into the message, for example
    // when form_second_spinner is absent after the first four views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
