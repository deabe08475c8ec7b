/*
 * Holds typed references to eighteen named views of the menu content layout under a
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks up every child by id in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. Once bind returns, every public field is non-null and getRoot
 * returns the view that was passed in.
 */
package com.alvivel.core.menu.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alvivel.core.menu.presentation.LayoutIds;
import com.alvivel.core.menu.presentation.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MenuContentBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final Guideline guideStart;

  public final Guideline guideEnd;

  public final Guideline guideTop;

  public final Guideline guideBottom;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout contentPanel;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final LinearLayout optionsRow;

  public final LinearLayout footerRow;

  public final ConstraintLayout formPanel;

  public final Button submitButton;

  public final TextInputEditText emailInput;

  public final TextView titleText;

  public final TextInputEditText passwordInput;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private MenuContentBinding(ConstraintLayout rootView, Button firstButton,
      Button secondButton, Guideline guideStart, Guideline guideEnd,
      Guideline guideTop, Guideline guideBottom, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout contentPanel,
      TextInputLayout emailLayout, TextInputLayout passwordLayout,
      LinearLayout optionsRow, LinearLayout footerRow,
      ConstraintLayout formPanel, Button submitButton,
      TextInputEditText emailInput, TextView titleText,
      TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.guideTop = guideTop;
    this.guideBottom = guideBottom;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentPanel = contentPanel;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.optionsRow = optionsRow;
    this.footerRow = footerRow;
    this.formPanel = formPanel;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.passwordInput = passwordInput;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MenuContentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  public static MenuContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and
    // attaching is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.layoutMenuContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuContentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below; the
    // block itself ends in a return, so the error path is reached only through a break.
    missingId: {
      id = ViewIds.firstButton;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id.
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.guideStart;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = ViewIds.guideEnd;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ViewIds.guideTop;
      Guideline guideTop = rootView.findViewById(id);
      if (guideTop == null) {
        break missingId;
      }

      id = ViewIds.guideBottom;
      Guideline guideBottom = rootView.findViewById(id);
      if (guideBottom == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.contentPanel;
      ConstraintLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = ViewIds.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.optionsRow;
      LinearLayout optionsRow = rootView.findViewById(id);
      if (optionsRow == null) {
        break missingId;
      }

      id = ViewIds.footerRow;
      LinearLayout footerRow = rootView.findViewById(id);
      if (footerRow == null) {
        break missingId;
      }

      id = ViewIds.formPanel;
      ConstraintLayout formPanel = rootView.findViewById(id);
      if (formPanel == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      // The two edit texts and their TextInputLayout holders are looked up separately, so each
      // must carry its own id in the layout.
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.passwordInput;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when all children were found.
      return new MenuContentBinding((ConstraintLayout) rootView, firstButton, secondButton,
          guideStart, guideEnd, guideTop, guideBottom, leftIcon, rightIcon, contentPanel,
          emailLayout, passwordLayout, optionsRow, footerRow, formPanel, submitButton, emailInput,
          titleText, passwordInput);
    }
    // Example: if firstButton is found but secondButton is not, id still holds
    // ViewIds.secondButton, and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
