/*
 * Wraps an inflated keyboard view tree and exposes its ten labels, two row layouts and keypad
 * table as typed, non-null fields. inflate builds the tree from KeyboardLayouts.keyboardLayoutId
 * and hands the root to bind. bind looks up each child by its KeyboardViewIds ID and builds the
 * binding only when every view is found; otherwise it throws. All fields are final and set once by
 * the private constructor, so a binding stays tied to one tree.
 */
package com.alvivel.core.keyboard.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.keyboard.presentation.KeyboardLayouts;
import com.alvivel.core.keyboard.presentation.KeyboardViewIds;

public final class KeyboardBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * label1 to label10 are found by the KeyboardViewIds constants of the same names, and bind
   * checks them in numeric order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  /**
   * The row layouts are looked up after all ten labels, so a missing row is reported only when
   * every label exists.
   */
  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  /**
   * Checked last, so its absence is reported only after every other view has been found.
   */
  @NonNull
  public final TableLayout keypadTable;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private KeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull TextView label10,
      @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2,
      @NonNull TableLayout keypadTable) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.keypadTable = keypadTable;
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent, when non-null,
   * supplies only layout params; the root is then added by hand. If attachToParent is true, parent
   * must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(KeyboardLayouts.keyboardLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id holding the last ID tried, which is the missing one;
    // reaching the return skips the error path entirely.
    missingId: {
      id = KeyboardViewIds.label1;
      TextView label1 = (TextView) rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label2;
      TextView label2 = (TextView) rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label3;
      TextView label3 = (TextView) rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label4;
      TextView label4 = (TextView) rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label5;
      TextView label5 = (TextView) rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label6;
      TextView label6 = (TextView) rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label7;
      TextView label7 = (TextView) rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label8;
      TextView label8 = (TextView) rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label9;
      TextView label9 = (TextView) rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = KeyboardViewIds.label10;
      TextView label10 = (TextView) rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = KeyboardViewIds.rowLayout1;
      LinearLayout rowLayout1 = (LinearLayout) rootView.findViewById(id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = KeyboardViewIds.rowLayout2;
      LinearLayout rowLayout2 = (LinearLayout) rootView.findViewById(id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = KeyboardViewIds.keypadTable;
      TableLayout keypadTable = (TableLayout) rootView.findViewById(id);
      if (keypadTable == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new KeyboardBinding((ConstraintLayout) rootView, label1, label2, label3, label4, label5,
          label6, label7, label8, label9, label10, rowLayout1, rowLayout2, keypadTable);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks label3 ends the message with label3's full resource name,
    // and no later view is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
