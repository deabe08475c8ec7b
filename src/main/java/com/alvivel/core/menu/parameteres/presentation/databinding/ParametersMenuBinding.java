/*
 * View binding for the parameters screen. inflate builds the layout from LayoutRes.LAYOUT and
 * hands the root to bind. bind looks up every required view by id, in declaration order. It either
 * returns an object holding them all or throws an exception naming the first id it could not find.
 * ParametersMenuActivity reads the root, the toolbar and the value views to fill text and toggle
 * visibility. The activity never references the frames, guides, logo or numbered labels, yet bind
 * still requires them.
 */
package com.alvivel.core.menu.parameteres.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.menu.parameteres.presentation.LayoutRes;
import com.alvivel.core.menu.parameteres.presentation.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ParametersMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationVersion;

  @NonNull
  public final TextView bankLabel;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView rif;

  @NonNull
  public final TextView name;

  /**
   * Shows rif and name on two lines, while rif and name also have views of their own.
   */
  @NonNull
  public final TextView rifAndName;

  @NonNull
  public final TextView creditTerminal;

  /**
   * Set to the render time rather than to a profile value.
   */
  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView debitTerminal;

  @NonNull
  public final TextView dukptKey;

  /**
   * The five frames and six guides are containers the binding only holds; ParametersMenuActivity
   * never reads them.
   */
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView eftsecEnabled;

  @NonNull
  public final TextView kin;

  @NonNull
  public final ConstraintLayout firstGuide;

  @NonNull
  public final ConstraintLayout secondGuide;

  @NonNull
  public final ConstraintLayout thirdGuide;

  @NonNull
  public final ConstraintLayout fourthGuide;

  @NonNull
  public final ConstraintLayout fifthGuide;

  @NonNull
  public final ConstraintLayout sixthGuide;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final TextView serial;

  /**
   * Twelve caption views that ParametersMenuActivity does not reference.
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

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  /**
   * Installed as the support action bar in ParametersMenuActivity.onCreate.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views in the same order bind finds them. Many parameters share a type, so swapping two
   * arguments would still compile but would wire the wrong views.
   */
  private ParametersMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applicationVersion, @NonNull TextView bankLabel, @NonNull TextView address,
      @NonNull TextView bankName, @NonNull TextView rif, @NonNull TextView name,
      @NonNull TextView rifAndName, @NonNull TextView creditTerminal, @NonNull TextView dateTime,
      @NonNull TextView debitTerminal, @NonNull TextView dukptKey,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
      @NonNull FrameLayout fifthFrame, @NonNull ImageView logoImage,
      @NonNull TextView eftsecEnabled, @NonNull TextView kin,
      @NonNull ConstraintLayout firstGuide, @NonNull ConstraintLayout secondGuide,
      @NonNull ConstraintLayout thirdGuide, @NonNull ConstraintLayout fourthGuide,
      @NonNull ConstraintLayout fifthGuide, @NonNull ConstraintLayout sixthGuide,
      @NonNull TextView merchant, @NonNull TextView serial, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label12, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applicationVersion = applicationVersion;
    this.bankLabel = bankLabel;
    this.address = address;
    this.bankName = bankName;
    this.rif = rif;
    this.name = name;
    this.rifAndName = rifAndName;
    this.creditTerminal = creditTerminal;
    this.dateTime = dateTime;
    this.debitTerminal = debitTerminal;
    this.dukptKey = dukptKey;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.logoImage = logoImage;
    this.eftsecEnabled = eftsecEnabled;
    this.kin = kin;
    this.firstGuide = firstGuide;
    this.secondGuide = secondGuide;
    this.thirdGuide = thirdGuide;
    this.fourthGuide = fourthGuide;
    this.fifthGuide = fifthGuide;
    this.sixthGuide = sixthGuide;
    this.merchant = merchant;
    this.serial = serial;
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
    this.label11 = label11;
    this.label12 = label12;
    this.toolbar = toolbar;
  }

  /**
   * Passed to setContentView to show the bound tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ParametersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root itself when asked. This way bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(LayoutRes.LAYOUT, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersMenuBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: any null lookup breaks past the return to the error path below. Reaching the
    // end of the block means every required view exists.
    missingId: {
      id = R.id.applicationVersion;
      // findViewById searches the whole subtree, so views may sit at any depth. A view of the
      // wrong class throws ClassCastException here instead of the missing-id error.
      TextView applicationVersion = rootView.findViewById(id);
      if (applicationVersion == null) {
        break missingId;
      }

      id = R.id.bankLabel;
      TextView bankLabel = rootView.findViewById(id);
      if (bankLabel == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.rif;
      TextView rif = rootView.findViewById(id);
      if (rif == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rifAndName;
      TextView rifAndName = rootView.findViewById(id);
      if (rifAndName == null) {
        break missingId;
      }

      id = R.id.creditTerminal;
      TextView creditTerminal = rootView.findViewById(id);
      if (creditTerminal == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.debitTerminal;
      TextView debitTerminal = rootView.findViewById(id);
      if (debitTerminal == null) {
        break missingId;
      }

      id = R.id.dukptKey;
      TextView dukptKey = rootView.findViewById(id);
      if (dukptKey == null) {
        break missingId;
      }

      // Frames are required as well, so a layout without them fails to bind even though the
      // activity never uses them.
      id = R.id.firstFrame;
      FrameLayout firstFrame = rootView.findViewById(id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = rootView.findViewById(id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      FrameLayout thirdFrame = rootView.findViewById(id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.fourthFrame;
      FrameLayout fourthFrame = rootView.findViewById(id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = R.id.fifthFrame;
      FrameLayout fifthFrame = rootView.findViewById(id);
      if (fifthFrame == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.eftsecEnabled;
      TextView eftsecEnabled = rootView.findViewById(id);
      if (eftsecEnabled == null) {
        break missingId;
      }

      // Lookups run in order, so if both kin and toolbar were absent, the error would name kin.
      id = R.id.kin;
      TextView kin = rootView.findViewById(id);
      if (kin == null) {
        break missingId;
      }

      // The guide containers are also mandatory; bind treats each one like the value views.
      id = R.id.firstGuide;
      ConstraintLayout firstGuide = rootView.findViewById(id);
      if (firstGuide == null) {
        break missingId;
      }

      id = R.id.secondGuide;
      ConstraintLayout secondGuide = rootView.findViewById(id);
      if (secondGuide == null) {
        break missingId;
      }

      id = R.id.thirdGuide;
      ConstraintLayout thirdGuide = rootView.findViewById(id);
      if (thirdGuide == null) {
        break missingId;
      }

      id = R.id.fourthGuide;
      ConstraintLayout fourthGuide = rootView.findViewById(id);
      if (fourthGuide == null) {
        break missingId;
      }

      id = R.id.fifthGuide;
      ConstraintLayout fifthGuide = rootView.findViewById(id);
      if (fifthGuide == null) {
        break missingId;
      }

      id = R.id.sixthGuide;
      ConstraintLayout sixthGuide = rootView.findViewById(id);
      if (sixthGuide == null) {
        break missingId;
      }

      id = R.id.merchant;
      TextView merchant = rootView.findViewById(id);
      if (merchant == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = rootView.findViewById(id);
      if (serial == null) {
        break missingId;
      }

      // Each numbered label is checked individually; dropping any one of them makes the whole bind
      // fail.
      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      TextView label12 = rootView.findViewById(id);
      if (label12 == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when every earlier view was found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces here rather
      // than as a missing id.
      return new ParametersMenuBinding((ConstraintLayout) rootView, applicationVersion, bankLabel,
          address, bankName, rif, name, rifAndName, creditTerminal, dateTime, debitTerminal,
          dukptKey, firstFrame, secondFrame, thirdFrame, fourthFrame, fifthFrame, logoImage,
          eftsecEnabled, kin, firstGuide, secondGuide, thirdGuide, fourthGuide, fifthGuide,
          sixthGuide, merchant, serial, label1, label2, label3, label4, label5, label6, label7,
          label8, label9, label10, label11, label12, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id unknown to the resources would raise NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here with no binding returned. For example,
    // removing bankName yields a message naming its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
