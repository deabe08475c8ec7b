/*
 * Binds an item row whose root is a LinearLayout to its title, subtitle and two icon views. There
 * is no inflate method: callers hand an already inflated row to bind. bind checks the four
 * children in order and throws with the first missing one's resource name.
 */
package com.alvivel.core.menu.presentation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivel.core.menu.presentation.ViewIds;

public final class MenuItemBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final LinearLayout rowContainer;

  private MenuItemBinding(LinearLayout rootView, TextView titleView,
      TextView subtitleView, ImageView iconStart, ImageView iconEnd,
      LinearLayout rowContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.rowContainer = rowContainer;
  }

  public static MenuItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run title, subtitle, start icon, end icon; the id variable names whichever one
      // returned null.
      id = ViewIds.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.iconStart;
      ImageView iconStart = rootView.findViewById(id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.iconEnd;
      ImageView iconEnd = rootView.findViewById(id);
      if (iconEnd == null) {
        break missingId;
      }

      // rowContainer is the root itself, so it and rootView are the same object; the cast fails if
      // the root is not a LinearLayout.
      LinearLayout rowContainer = (LinearLayout) rootView;

      return new MenuItemBinding((LinearLayout) rootView, titleView, subtitleView, iconStart,
          iconEnd, rowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
