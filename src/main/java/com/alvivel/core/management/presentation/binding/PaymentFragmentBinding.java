package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed views from payment_fragment, seventeen looked up by id plus the root; bind fails fast
 * unless all seventeen are found.
 */
public final class PaymentFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextInputLayout firstInput;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout secondInput;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout thirdInput;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * PaymentFragment's names for views above: the debt amount, the phone prefix and number, the bank,
   * the date, the serial and the submit button.
   */
  public final TextView amountText;
  public final Spinner optionSpinner;
  public final TextInputLayout referenceLayout;
  public final Spinner bankSpinner;
  public final TextInputLayout dateLayout;
  public final TextInputLayout serialLayout;
  public final Button submitButton;

  /**
   * Argument order matches the field order, and bind passes the views in that same order.
   */
  private PaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull TextInputLayout firstInput,
      @NonNull LinearLayout secondLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull Button confirmButton,
      @NonNull TextInputLayout secondInput, @NonNull LinearLayout thirdLayout,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout thirdInput,
      @NonNull LinearLayout fourthLayout, @NonNull Spinner firstSpinner,
      @NonNull Spinner secondSpinner, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstInput = firstInput;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.secondInput = secondInput;
    this.thirdLayout = thirdLayout;
    this.scrollView = scrollView;
    this.thirdInput = thirdInput;
    this.fourthLayout = fourthLayout;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.amountText = secondText;
    this.optionSpinner = firstSpinner;
    this.referenceLayout = firstInput;
    this.bankSpinner = secondSpinner;
    this.dateLayout = secondInput;
    this.serialLayout = thirdInput;
    this.submitButton = confirmButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(ManagementLayoutIds.payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order. The first missing view breaks out with id still naming it, so
    // the error names only the earliest absent view, even when several are missing.
    missingId: {
      id = Ids.payment_first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = Ids.payment_first_input;
      TextInputLayout firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = Ids.payment_second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = Ids.payment_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.payment_content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.payment_confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = Ids.payment_second_input;
      TextInputLayout secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = Ids.payment_third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = Ids.payment_scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.payment_third_input;
      TextInputLayout thirdInput = rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }

      id = Ids.payment_fourth_layout;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = Ids.payment_first_spinner;
      Spinner firstSpinner = rootView.findViewById(id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = Ids.payment_second_spinner;
      Spinner secondSpinner = rootView.findViewById(id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = Ids.payment_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = Ids.payment_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = Ids.payment_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = Ids.payment_fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = Ids.payment_fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a missing view is reported
      // before a wrong root type. contentLayout is a separate view found by id, not the root.
      return new PaymentFragmentBinding((ConstraintLayout) rootView, firstLayout, firstInput,
          secondLayout, titleText, contentLayout, confirmButton, secondInput, thirdLayout, scrollView,
          thirdInput, fourthLayout, firstSpinner, secondSpinner, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // Reached only by a break; the missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
