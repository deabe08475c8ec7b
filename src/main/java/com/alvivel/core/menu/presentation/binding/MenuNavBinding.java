/*
 * Binds the navigation panel, a ConstraintLayout root, to seven item rows, four icons, a label and
 * three guidelines. It has no inflate method: MenuDrawerBinding finds the navContent view and
 * passes it to bind. bind checks each child in a fixed order and throws with the resource name of
 * the first one missing. A successful bind leaves every public field non-null.
 */
package com.alvivel.core.menu.presentation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alvivel.core.menu.presentation.ViewIds;

public final class MenuNavBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout itemOne;

  public final LinearLayout itemTwo;

  public final LinearLayout itemThree;

  public final LinearLayout itemFour;

  public final LinearLayout itemFive;

  public final LinearLayout itemSix;

  /**
   * Looked up with ViewIds.navGuideStart rather than ViewIds.guideStart, which MenuContentBinding
   * uses for its own field of this name.
   */
  public final Guideline guideStart;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final LinearLayout itemSeven;

  public final TextView label;

  /**
   * Like guideStart, this field and guideBottom are filled from the navGuide ids.
   */
  public final Guideline guideEnd;

  public final Guideline guideBottom;

  /**
   * Private, so instances come only from bind. Several arguments share a type, so swapping two
   * LinearLayout or ImageView arguments would compile yet bind views to the wrong fields.
   */
  private MenuNavBinding(ConstraintLayout rootView, LinearLayout itemOne,
      LinearLayout itemTwo, LinearLayout itemThree,
      LinearLayout itemFour, LinearLayout itemFive,
      LinearLayout itemSix, Guideline guideStart, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      LinearLayout itemSeven, TextView label, Guideline guideEnd,
      Guideline guideBottom) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.guideStart = guideStart;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.itemSeven = itemSeven;
    this.label = label;
    this.guideEnd = guideEnd;
    this.guideBottom = guideBottom;
  }

  public static MenuNavBinding bind(View rootView) {
    int id;
    // Each null lookup breaks to the shared error path after the block; reaching the return means
    // all fifteen children were found.
    missingId: {
      id = ViewIds.itemOne;
      LinearLayout itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIds.itemTwo;
      LinearLayout itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = ViewIds.itemThree;
      LinearLayout itemThree = rootView.findViewById(id);
      if (itemThree == null) {
        break missingId;
      }

      id = ViewIds.itemFour;
      LinearLayout itemFour = rootView.findViewById(id);
      if (itemFour == null) {
        break missingId;
      }

      id = ViewIds.itemFive;
      LinearLayout itemFive = rootView.findViewById(id);
      if (itemFive == null) {
        break missingId;
      }

      id = ViewIds.itemSix;
      LinearLayout itemSix = rootView.findViewById(id);
      if (itemSix == null) {
        break missingId;
      }

      id = ViewIds.navGuideStart;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = ViewIds.iconOne;
      ImageView iconOne = rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.iconTwo;
      ImageView iconTwo = rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.iconThree;
      ImageView iconThree = rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.iconFour;
      ImageView iconFour = rootView.findViewById(id);
      if (iconFour == null) {
        break missingId;
      }

      // itemSeven is checked after the icons, so when both it and an icon are missing the message
      // names the icon.
      id = ViewIds.itemSeven;
      LinearLayout itemSeven = rootView.findViewById(id);
      if (itemSeven == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.navGuideEnd;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ViewIds.navGuideBottom;
      Guideline guideBottom = rootView.findViewById(id);
      if (guideBottom == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new MenuNavBinding((ConstraintLayout) rootView, itemOne, itemTwo, itemThree, itemFour,
          itemFive, itemSix, guideStart, iconOne, iconTwo, iconThree, iconFour, itemSeven, label,
          guideEnd, guideBottom);
    }
    // getResourceName maps the failing id, say ViewIds.label when only the label is absent, to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
