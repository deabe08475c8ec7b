/*
 * Wraps fragment_codes_info in typed view fields. inflate builds the view tree and hands it to
 * bind, which looks up all five required views by id. bind throws as soon as one is missing, so a
 * binding never has an empty field.
 */
package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

/**
 * Typed views from fragment_codes_info; bind fails fast unless every one of them is found.
 */
public final class FragmentCodesInfoBinding {
  /**
   * This is the layout's own root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner codesSpinner;

  @NonNull
  public final Spinner reasonsSpinner;

  @NonNull
  public final TextView selectedCodeText;

  @NonNull
  public final TextView codeDescriptionText;

  @NonNull
  public final Button backButton;

  private FragmentCodesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner codesSpinner, @NonNull Spinner reasonsSpinner,
      @NonNull TextView selectedCodeText, @NonNull TextView codeDescriptionText,
      @NonNull Button backButton) {
    this.rootView = rootView;
    this.codesSpinner = codesSpinner;
    this.reasonsSpinner = reasonsSpinner;
    this.selectedCodeText = selectedCodeText;
    this.codeDescriptionText = codeDescriptionText;
    this.backButton = backButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that, when a parent is given, its layout
    // params still come from the parent. It is added to the parent only when asked, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ManagementLayoutIds.fragment_codes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it searches. The first view that is missing breaks
    // out of the block, and the exception below then names that id.
    missingId: {
      id = Ids.codes_info_codes_spinner;
      Spinner codesSpinner = rootView.findViewById(id);
      if (codesSpinner == null) {
        break missingId;
      }

      id = Ids.codes_info_reasons_spinner;
      Spinner reasonsSpinner = rootView.findViewById(id);
      if (reasonsSpinner == null) {
        break missingId;
      }

      id = Ids.codes_info_selected_code_text;
      TextView selectedCodeText = rootView.findViewById(id);
      if (selectedCodeText == null) {
        break missingId;
      }

      id = Ids.codes_info_description_text;
      TextView codeDescriptionText = rootView.findViewById(id);
      if (codeDescriptionText == null) {
        break missingId;
      }

      id = Ids.codes_info_back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of any other type fails here with
      // ClassCastException.
      return new FragmentCodesInfoBinding((ConstraintLayout) rootView, codesSpinner, reasonsSpinner,
          selectedCodeText, codeDescriptionText, backButton);
    }
    // getResourceName gives the full name of the id, package included, so the message points to
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
