/*
 * Holds direct references to the views of one aggregate list row, so callers can skip repeated
 * lookups. inflate builds the row from its layout and hands the root to bind. bind finds each
 * child by id and throws, naming the first id it could not find; otherwise it builds the holder of
 * final references. The row's root view also serves as itemLayout.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class AggregateItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * This is the same object as the root, because bind casts the root itself instead of looking up
   * a child. itemLayout and getRoot() therefore return one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView deviceCountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  private AggregateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView addressText,
      @NonNull TextView phoneText, @NonNull TextView deviceCountText,
      @NonNull TextView statusText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.itemLayout = itemLayout;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.deviceCountText = deviceCountText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the row's own root rather than the
   * parent. The root is attached by hand afterwards, and that step needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static AggregateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RegistrationFormLayouts.aggregateItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that returned null.
    // The code after the block reads it from there.
    missingId: {
      id = ViewIds.itemNameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.itemAddressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.itemPhoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.itemDeviceCountText;
      TextView deviceCountText = rootView.findViewById(id);
      if (deviceCountText == null) {
        break missingId;
      }

      id = ViewIds.itemStatusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.itemActionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      return new AggregateItemBinding((ConstraintLayout) rootView, nameText, itemLayout,
          addressText, phoneText, deviceCountText, statusText, actionText);
    }
    // This is reached only through a break. For example, if the phone text is absent, the block
    // exits with id equal to ViewIds.itemPhoneText, and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
