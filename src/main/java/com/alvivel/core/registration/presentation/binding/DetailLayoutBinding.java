/*
 * Binds a detail screen whose FrameLayout root holds many child views: two buttons, title and
 * subtitle texts, name, address, phone and device-count texts, eleven numbered detail texts, a
 * content ConstraintLayout, four row LinearLayouts and eight footer texts. inflate builds the view
 * tree from the detail layout and passes its root to bind. bind looks up all 32 children by id in
 * a fixed order. It either returns a holder with every field set, or throws naming the first id it
 * could not find. The holder only stores references and sets no text or listeners.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class DetailLayoutBinding {
  /**
   * Reached only through getRoot(). It is typed as FrameLayout because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two buttons come first in the lookup order, so when several views are absent, a missing
   * button is the one reported.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView deviceCountText;

  /**
   * detailText1 to detailText11 are separate fields filled from separate ids, with no array behind
   * them. Adding a twelfth needs a field, a constructor parameter, an assignment, a lookup in bind
   * and a place in the constructor call.
   */
  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  @NonNull
  public final TextView detailText10;

  @NonNull
  public final TextView detailText11;

  /**
   * The content layout and the four rows are looked up by their own ids rather than taken from the
   * root. Each may sit anywhere under the root, since findViewById searches the root's whole
   * subtree.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  /**
   * footerText is followed by footerText1 to footerText7, eight footer views in all, each bound
   * from its own id.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final TextView footerText3;

  @NonNull
  public final TextView footerText4;

  @NonNull
  public final TextView footerText5;

  @NonNull
  public final TextView footerText6;

  @NonNull
  public final TextView footerText7;

  /**
   * Takes the root plus 32 views in a fixed order. Most parameters share the TextView type, so
   * swapping two arguments in the call from bind still compiles and silently binds a view to the
   * wrong field.
   */
  private DetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull TextView phoneText, @NonNull TextView deviceCountText,
      @NonNull TextView detailText1, @NonNull TextView detailText2,
      @NonNull TextView detailText3, @NonNull TextView detailText4,
      @NonNull TextView detailText5, @NonNull TextView detailText6,
      @NonNull TextView detailText7, @NonNull TextView detailText8,
      @NonNull TextView detailText9, @NonNull TextView detailText10,
      @NonNull TextView detailText11, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull TextView footerText, @NonNull TextView footerText1,
      @NonNull TextView footerText2, @NonNull TextView footerText3, @NonNull TextView footerText4,
      @NonNull TextView footerText5, @NonNull TextView footerText6,
      @NonNull TextView footerText7) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.deviceCountText = deviceCountText;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.contentLayout = contentLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.footerText = footerText;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
    this.footerText5 = footerText5;
    this.footerText6 = footerText6;
    this.footerText7 = footerText7;
  }

  /**
   * Returns the same view bind received, already cast to FrameLayout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind
    // expects. The root is added to parent by hand afterwards, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(RegistrationFormLayouts.detailLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by resource name.
    int id;
    // Every step below writes id before calling findViewById, so a break always leaves id naming
    // the view that returned null. The order of these steps decides which id is reported when more
    // than one view is absent.
    missingId: {
      id = ViewIds.detailPrimaryButton;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.detailSecondaryButton;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.detailTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailNameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.detailAddressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.detailPhoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.detailDeviceCountText;
      TextView deviceCountText = rootView.findViewById(id);
      if (deviceCountText == null) {
        break missingId;
      }

      // The numbered texts are checked in ascending order. If detailText3 and detailText7 are both
      // absent, only detailText3's id is reported.
      id = ViewIds.detailText1;
      TextView detailText1 = rootView.findViewById(id);
      if (detailText1 == null) {
        break missingId;
      }

      id = ViewIds.detailText2;
      TextView detailText2 = rootView.findViewById(id);
      if (detailText2 == null) {
        break missingId;
      }

      id = ViewIds.detailText3;
      TextView detailText3 = rootView.findViewById(id);
      if (detailText3 == null) {
        break missingId;
      }

      id = ViewIds.detailText4;
      TextView detailText4 = rootView.findViewById(id);
      if (detailText4 == null) {
        break missingId;
      }

      id = ViewIds.detailText5;
      TextView detailText5 = rootView.findViewById(id);
      if (detailText5 == null) {
        break missingId;
      }

      id = ViewIds.detailText6;
      TextView detailText6 = rootView.findViewById(id);
      if (detailText6 == null) {
        break missingId;
      }

      id = ViewIds.detailText7;
      TextView detailText7 = rootView.findViewById(id);
      if (detailText7 == null) {
        break missingId;
      }

      id = ViewIds.detailText8;
      TextView detailText8 = rootView.findViewById(id);
      if (detailText8 == null) {
        break missingId;
      }

      id = ViewIds.detailText9;
      TextView detailText9 = rootView.findViewById(id);
      if (detailText9 == null) {
        break missingId;
      }

      id = ViewIds.detailText10;
      TextView detailText10 = rootView.findViewById(id);
      if (detailText10 == null) {
        break missingId;
      }

      id = ViewIds.detailText11;
      TextView detailText11 = rootView.findViewById(id);
      if (detailText11 == null) {
        break missingId;
      }

      // The container views are checked after all the detail texts. A layout lacking both
      // detailText11 and the content layout reports detailText11.
      id = ViewIds.detailContentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.detailRow1;
      LinearLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.detailRow2;
      LinearLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.detailRow3;
      LinearLayout row3 = rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.detailRow4;
      LinearLayout row4 = rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      // footerText is checked before footerText1 to footerText7. With footerText present and
      // footerText5 absent, the exception names the resource of ViewIds.detailFooterText5.
      id = ViewIds.detailFooterText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText1;
      TextView footerText1 = rootView.findViewById(id);
      if (footerText1 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText2;
      TextView footerText2 = rootView.findViewById(id);
      if (footerText2 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText3;
      TextView footerText3 = rootView.findViewById(id);
      if (footerText3 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText4;
      TextView footerText4 = rootView.findViewById(id);
      if (footerText4 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText5;
      TextView footerText5 = rootView.findViewById(id);
      if (footerText5 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText6;
      TextView footerText6 = rootView.findViewById(id);
      if (footerText6 == null) {
        break missingId;
      }

      id = ViewIds.detailFooterText7;
      TextView footerText7 = rootView.findViewById(id);
      if (footerText7 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast to FrameLayout throws
      // ClassCastException for any other root type, and only after every lookup has already run.
      return new DetailLayoutBinding((FrameLayout) rootView, primaryButton, secondaryButton,
          titleText, subtitleText, nameText, addressText, phoneText, deviceCountText, detailText1,
          detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8,
          detailText9, detailText10, detailText11, contentLayout, row1, row2, row3, row4,
          footerText, footerText1, footerText2, footerText3, footerText4, footerText5, footerText6,
          footerText7);
    }
    // getResourceName turns the failing integer id into its package:type/name string for the
    // message. The exception type is NullPointerException, so code that handles a missing view
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
