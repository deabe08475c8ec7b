/*
 * Binds the ticket layout's required views to typed fields. inflate() creates the layout, attaches
 * it to the parent only when asked, and then passes the root to bind(). bind() looks the views up
 * in a fixed order and throws with the resource name of the first ID it cannot find.
 */
package com.alvivel.core.ticket.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvivel.core.ticket.presentation.R;

/**
 * Holds the views of the ticket layout. Every view is required, and bind fails on the first one it
 * cannot find.
 */
public final class TicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewGroup ticketLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewGroup footerLayout;

  @NonNull
  public final Button confirmButton;

  private TicketBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView closeIcon,
      @NonNull final ImageView iconImage, @NonNull final ViewGroup ticketLayout,
      @NonNull final TextView titleText, @NonNull final ViewGroup footerLayout,
      @NonNull final Button confirmButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.ticketLayout = ticketLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attaching is done
    // separately below.
    final View root = inflater.inflate(R.layout.ticket_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBinding bind(@NonNull final View rootView) {
    // Holds the ID of the last lookup, so after a break it points at the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the later lookups. For
    // example, if closeIcon and iconImage are found but ticketLayout is not, id is
    // R.id.ticketLayout, and titleText, footerLayout and confirmButton are never looked up.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      // The found view is cast to the declared type. A view with this ID that is not a ViewGroup
      // throws ClassCastException instead of being reported as missing.
      ViewGroup ticketLayout = rootView.findViewById(id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ViewGroup footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The root itself must be a
      // LinearLayout.
      return new TicketBinding((LinearLayout) rootView, closeIcon, iconImage, ticketLayout,
          titleText, footerLayout, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
