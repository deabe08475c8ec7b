/*
 * Holds typed references to the children of one inflated registration form layout, so callers
 * reach each widget through a field instead of repeated lookups. inflate creates the layout from
 * RegistrationFormLayouts.registrationForm, adds it to a parent if asked, and hands the root to
 * bind. bind finds each child by its ViewIds constant and stops at the first one that is absent.
 * If all are present, it passes every reference by position to the private constructor. Since that
 * constructor is private and bind calls it only after every lookup returned non-null, every public
 * field of an instance is non-null, and the root is reached through getRootView.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final, with only a private constructor, so instances come only from bind or inflate. All fields
 * are final and set once, so a binding describes one inflated view tree for its whole life.
 * Inflating the layout again gives new views and needs a new binding.
 */
public final class RegistrationFormBinding {
  /**
   * Typed as Button, so bind casts the found view. If the layout gives this id a view that is not
   * a Button, bind fails with ClassCastException rather than with its missing-view message.
   */
  public final Button button1;

  /**
   * TextInputLayout fields hold the wrapper layouts, not the edit fields inside them. bind never
   * looks up the inner edit views, so text has to be read through the layout, for example with
   * getEditText.
   */
  public final TextInputLayout inputLayout1;

  /**
   * The only CheckBox in the binding. Its name matches its ViewIds constant, as every field's
   * does, which keeps the fields, the lookups in bind and the constructor parameters easy to line
   * up.
   */
  public final CheckBox checkBox;

  public final TextInputLayout inputLayout2;

  /**
   * LinearLayout fields are containers found by their own ids. They are required just like the
   * input widgets, so removing one from the layout makes bind throw even if nothing reads the
   * field.
   */
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final TextInputLayout inputLayout3;

  public final TextInputLayout inputLayout4;

  public final TextInputLayout inputLayout5;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final TextInputLayout inputLayout6;

  public final LinearLayout linearLayout5;

  public final TextInputLayout inputLayout7;

  public final TextInputLayout inputLayout8;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final TextInputLayout inputLayout9;

  public final LinearLayout linearLayout8;

  /**
   * textView1 to textView7 are spread among the input layouts in lookup order, while textView8 to
   * textView18 come together at the end.
   */
  public final TextView textView1;

  public final TextInputLayout inputLayout10;

  public final LinearLayout linearLayout9;

  public final TextInputLayout inputLayout11;

  public final LinearLayout linearLayout10;

  public final TextView textView2;

  public final TextInputLayout inputLayout12;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final TextInputLayout inputLayout13;

  public final LinearLayout linearLayout13;

  public final TextView textView3;

  public final TextInputLayout inputLayout14;

  public final LinearLayout linearLayout14;

  public final TextView textView4;

  public final TextInputLayout inputLayout15;

  public final LinearLayout linearLayout15;

  public final TextInputLayout inputLayout16;

  public final LinearLayout linearLayout16;

  public final TextView textView5;

  /**
   * Declared as plain View, so bind does no cast for it and accepts any widget type under
   * ViewIds.separatorView.
   */
  public final View separatorView;

  public final TextInputLayout inputLayout17;

  public final LinearLayout linearLayout17;

  public final TextInputLayout inputLayout18;

  public final LinearLayout linearLayout18;

  /**
   * Three ImageView fields, imageView1 to imageView3, each null-checked and cast like the others.
   */
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  /**
   * Four ConstraintLayout children are held apart from rootView, which is also a ConstraintLayout.
   * These come from their own ids, while rootView is the view bind was given.
   */
  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final TextView textView6;

  public final TextInputLayout inputLayout19;

  public final LinearLayout linearLayout19;

  public final TextInputLayout inputLayout20;

  public final LinearLayout linearLayout20;

  public final TextInputLayout inputLayout21;

  public final LinearLayout linearLayout21;

  public final TextInputLayout inputLayout22;

  public final LinearLayout linearLayout22;

  public final TextInputLayout inputLayout23;

  public final LinearLayout linearLayout23;

  public final TextView textView7;

  public final ConstraintLayout constraintLayout4;

  public final TextInputLayout inputLayout24;

  public final LinearLayout linearLayout24;

  /**
   * button2 to button5 are looked up apart from button1, with scrollView between button2 and
   * button3. The numbering follows lookup order.
   */
  public final Button button2;

  /**
   * A child found by id, not the root, since bind requires the root to be a ConstraintLayout.
   */
  public final ScrollView scrollView;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  /**
   * First of twelve Spinner fields, spinner1 to spinner12, declared in the same order that bind
   * looks them up and the constructor receives them.
   */
  public final Spinner spinner1;

  public final Spinner spinner2;

  public final Spinner spinner3;

  public final Spinner spinner4;

  public final Spinner spinner5;

  public final Spinner spinner6;

  public final Spinner spinner7;

  public final Spinner spinner8;

  public final Spinner spinner9;

  public final Spinner spinner10;

  public final Spinner spinner11;

  public final Spinner spinner12;

  /**
   * From textView8 onward the remaining fields are all TextView, looked up last in bind after the
   * spinners.
   */
  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  /**
   * Last public field in declaration order and the last lookup in bind, so its parameter is the
   * final constructor argument.
   */
  public final TextView textView18;

  /**
   * Private and reached through getRootView. It is the same object bind received, cast to
   * ConstraintLayout in bind's return statement.
   */
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, with arguments in exactly the declared parameter order. Many
   * neighbouring parameters share a type; for example inputLayout3, inputLayout4 and inputLayout5
   * are all TextInputLayout. A swapped pair therefore still compiles and silently binds the wrong
   * widget to a field. When adding or removing a view, keep the field, this parameter list, the
   * assignments, the lookup and the call in bind in the same sequence.
   */
  private RegistrationFormBinding(ConstraintLayout rootView, Button button1,
      TextInputLayout inputLayout1, CheckBox checkBox,
      TextInputLayout inputLayout2, LinearLayout linearLayout1,
      LinearLayout linearLayout2, TextInputLayout inputLayout3,
      TextInputLayout inputLayout4, TextInputLayout inputLayout5,
      LinearLayout linearLayout3, LinearLayout linearLayout4,
      TextInputLayout inputLayout6, LinearLayout linearLayout5,
      TextInputLayout inputLayout7, TextInputLayout inputLayout8,
      LinearLayout linearLayout6, LinearLayout linearLayout7,
      TextInputLayout inputLayout9, LinearLayout linearLayout8,
      TextView textView1, TextInputLayout inputLayout10,
      LinearLayout linearLayout9, TextInputLayout inputLayout11,
      LinearLayout linearLayout10, TextView textView2,
      TextInputLayout inputLayout12, LinearLayout linearLayout11,
      LinearLayout linearLayout12, TextInputLayout inputLayout13,
      LinearLayout linearLayout13, TextView textView3,
      TextInputLayout inputLayout14, LinearLayout linearLayout14,
      TextView textView4, TextInputLayout inputLayout15,
      LinearLayout linearLayout15, TextInputLayout inputLayout16,
      LinearLayout linearLayout16, TextView textView5,
      View separatorView, TextInputLayout inputLayout17,
      LinearLayout linearLayout17, TextInputLayout inputLayout18,
      LinearLayout linearLayout18, ImageView imageView1,
      ImageView imageView2, ImageView imageView3,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, TextView textView6,
      TextInputLayout inputLayout19, LinearLayout linearLayout19,
      TextInputLayout inputLayout20, LinearLayout linearLayout20,
      TextInputLayout inputLayout21, LinearLayout linearLayout21,
      TextInputLayout inputLayout22, LinearLayout linearLayout22,
      TextInputLayout inputLayout23, LinearLayout linearLayout23,
      TextView textView7, ConstraintLayout constraintLayout4,
      TextInputLayout inputLayout24, LinearLayout linearLayout24,
      Button button2, ScrollView scrollView, Button button3,
      Button button4, Button button5, Spinner spinner1,
      Spinner spinner2, Spinner spinner3, Spinner spinner4,
      Spinner spinner5, Spinner spinner6, Spinner spinner7,
      Spinner spinner8, Spinner spinner9, Spinner spinner10,
      Spinner spinner11, Spinner spinner12, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17,
      TextView textView18) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, so any
    // other caller of this constructor would have to provide it.
    this.rootView = rootView;
    this.button1 = button1;
    this.inputLayout1 = inputLayout1;
    this.checkBox = checkBox;
    this.inputLayout2 = inputLayout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.inputLayout6 = inputLayout6;
    this.linearLayout5 = linearLayout5;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.inputLayout9 = inputLayout9;
    this.linearLayout8 = linearLayout8;
    this.textView1 = textView1;
    this.inputLayout10 = inputLayout10;
    this.linearLayout9 = linearLayout9;
    this.inputLayout11 = inputLayout11;
    this.linearLayout10 = linearLayout10;
    this.textView2 = textView2;
    this.inputLayout12 = inputLayout12;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.inputLayout13 = inputLayout13;
    this.linearLayout13 = linearLayout13;
    this.textView3 = textView3;
    this.inputLayout14 = inputLayout14;
    this.linearLayout14 = linearLayout14;
    this.textView4 = textView4;
    this.inputLayout15 = inputLayout15;
    this.linearLayout15 = linearLayout15;
    this.inputLayout16 = inputLayout16;
    this.linearLayout16 = linearLayout16;
    this.textView5 = textView5;
    this.separatorView = separatorView;
    this.inputLayout17 = inputLayout17;
    this.linearLayout17 = linearLayout17;
    this.inputLayout18 = inputLayout18;
    this.linearLayout18 = linearLayout18;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView6 = textView6;
    this.inputLayout19 = inputLayout19;
    this.linearLayout19 = linearLayout19;
    this.inputLayout20 = inputLayout20;
    this.linearLayout20 = linearLayout20;
    this.inputLayout21 = inputLayout21;
    this.linearLayout21 = linearLayout21;
    this.inputLayout22 = inputLayout22;
    this.linearLayout22 = linearLayout22;
    this.inputLayout23 = inputLayout23;
    this.linearLayout23 = linearLayout23;
    this.textView7 = textView7;
    this.constraintLayout4 = constraintLayout4;
    this.inputLayout24 = inputLayout24;
    this.linearLayout24 = linearLayout24;
    this.button2 = button2;
    this.scrollView = scrollView;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.spinner7 = spinner7;
    this.spinner8 = spinner8;
    this.spinner9 = spinner9;
    this.spinner10 = spinner10;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  /**
   * Returns the root typed as ConstraintLayout. Every field was found under this view, so
   * attaching or detaching it moves all bound widgets together.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on every call, so two calls give two independent bindings. parent may
   * be null only when attachToParent is false; with true and a null parent, the addView call
   * throws NullPointerException.
   */
  public static RegistrationFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than parent. Passing parent still lets the inflater create layout parameters that
    // suit it. Whether to attach is decided just below.
    View root = inflater.inflate(RegistrationFormLayouts.registrationForm, parent, false);
    // Attaching here instead of inside the inflate call keeps root as the returned view in both
    // cases. The add comes before bind, so if a required view is missing, the exception is thrown
    // with root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups and may throw. inflate adds no handling of its own, so its
    // callers see the same exceptions.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only on views from inflate. Each child is searched
   * with findViewById, which checks rootView and its descendants and returns null when no view has
   * the id. bind succeeds only if every ViewIds lookup finds a view and rootView is a
   * ConstraintLayout. Otherwise it throws instead of returning a partial binding.
   */
  public static RegistrationFormBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any null check jump straight past the constructor call to the error
    // path. The locals declared inside the block are scoped to it, which is why id is declared
    // outside: it is the only value the error path can read.
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds the id of the view just
      // found missing. Example: if button1 and inputLayout1 are present but checkBox is not, the
      // break happens with id equal to ViewIds.checkBox, and the exception names that resource. A
      // new lookup that skips this assignment would report the previous view's name instead.
      id = ViewIds.button1;
      // The cast comes before the null check. A null result casts without error, while a present
      // view of another class throws ClassCastException here, which bind does not turn into its
      // own message.
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout1;
      TextInputLayout inputLayout1 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.inputLayout2;
      TextInputLayout inputLayout2 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout3;
      TextInputLayout inputLayout3 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout4;
      TextInputLayout inputLayout4 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout5;
      TextInputLayout inputLayout5 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout6;
      TextInputLayout inputLayout6 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout7;
      TextInputLayout inputLayout7 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout8;
      TextInputLayout inputLayout8 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout6;
      LinearLayout linearLayout6 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout9;
      TextInputLayout inputLayout9 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // Lookups follow the field declaration order. If several views are absent, the one reported
      // is the earliest in this sequence.
      id = ViewIds.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout10;
      TextInputLayout inputLayout10 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout9;
      LinearLayout linearLayout9 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout11;
      TextInputLayout inputLayout11 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout10;
      LinearLayout linearLayout10 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout12;
      TextInputLayout inputLayout12 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout12 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout11;
      LinearLayout linearLayout11 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout12;
      LinearLayout linearLayout12 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout13;
      TextInputLayout inputLayout13 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout13 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout13;
      LinearLayout linearLayout13 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout14;
      TextInputLayout inputLayout14 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout14 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout14;
      LinearLayout linearLayout14 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout15;
      TextInputLayout inputLayout15 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout15 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout15;
      LinearLayout linearLayout15 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout16;
      TextInputLayout inputLayout16 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout16 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout16;
      LinearLayout linearLayout16 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      // No cast here, because the field type is View.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.inputLayout17;
      TextInputLayout inputLayout17 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout17 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout17;
      LinearLayout linearLayout17 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout18;
      TextInputLayout inputLayout18 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout18 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout18;
      LinearLayout linearLayout18 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout1;
      // A nested ConstraintLayout found by id. It is separate from the root, whose type is checked
      // only by the cast in the return statement.
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout19;
      TextInputLayout inputLayout19 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout19 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout19;
      LinearLayout linearLayout19 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout20;
      TextInputLayout inputLayout20 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout20 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout20;
      LinearLayout linearLayout20 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout21;
      TextInputLayout inputLayout21 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout21 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout21;
      LinearLayout linearLayout21 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout22;
      TextInputLayout inputLayout22 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout22 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout22;
      LinearLayout linearLayout22 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout23;
      TextInputLayout inputLayout23 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout23 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout23;
      LinearLayout linearLayout23 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Looked up apart from the first three ConstraintLayout children, after textView7. Lookup
      // order here matters only for which missing view is reported first.
      id = ViewIds.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = ViewIds.inputLayout24;
      TextInputLayout inputLayout24 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayout24 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout24;
      LinearLayout linearLayout24 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = ViewIds.button2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.button3;
      Button button3 = (Button) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.button4;
      Button button4 = (Button) rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = ViewIds.button5;
      Button button5 = (Button) rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = ViewIds.spinner1;
      // The twelve spinner lookups differ only in their id. Each still needs its own id assignment
      // and break for the error report to name the right view.
      Spinner spinner1 = (Spinner) rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = ViewIds.spinner2;
      Spinner spinner2 = (Spinner) rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = ViewIds.spinner3;
      Spinner spinner3 = (Spinner) rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = ViewIds.spinner4;
      Spinner spinner4 = (Spinner) rootView.findViewById(id);
      if (spinner4 == null) {
        break missingId;
      }

      id = ViewIds.spinner5;
      Spinner spinner5 = (Spinner) rootView.findViewById(id);
      if (spinner5 == null) {
        break missingId;
      }

      id = ViewIds.spinner6;
      Spinner spinner6 = (Spinner) rootView.findViewById(id);
      if (spinner6 == null) {
        break missingId;
      }

      id = ViewIds.spinner7;
      Spinner spinner7 = (Spinner) rootView.findViewById(id);
      if (spinner7 == null) {
        break missingId;
      }

      id = ViewIds.spinner8;
      Spinner spinner8 = (Spinner) rootView.findViewById(id);
      if (spinner8 == null) {
        break missingId;
      }

      id = ViewIds.spinner9;
      Spinner spinner9 = (Spinner) rootView.findViewById(id);
      if (spinner9 == null) {
        break missingId;
      }

      id = ViewIds.spinner10;
      Spinner spinner10 = (Spinner) rootView.findViewById(id);
      if (spinner10 == null) {
        break missingId;
      }

      id = ViewIds.spinner11;
      Spinner spinner11 = (Spinner) rootView.findViewById(id);
      if (spinner11 == null) {
        break missingId;
      }

      id = ViewIds.spinner12;
      Spinner spinner12 = (Spinner) rootView.findViewById(id);
      if (spinner12 == null) {
        break missingId;
      }

      // Only text views remain from here on, so any failure past this point names one of textView8
      // to textView18.
      id = ViewIds.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView textView13 = (TextView) rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView textView15 = (TextView) rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.textView17;
      TextView textView17 = (TextView) rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.textView18;
      // Last lookup. Getting past this check means every required child was found.
      TextView textView18 = (TextView) rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. So a missing child is reported first,
      // and a root that is not a ConstraintLayout throws ClassCastException only once every child
      // has been found. The arguments are positional and must follow the constructor's parameter
      // list.
      return new RegistrationFormBinding((ConstraintLayout) rootView, button1, inputLayout1,
          checkBox, inputLayout2, linearLayout1, linearLayout2, inputLayout3, inputLayout4,
          inputLayout5, linearLayout3, linearLayout4, inputLayout6, linearLayout5, inputLayout7,
          inputLayout8, linearLayout6, linearLayout7, inputLayout9, linearLayout8, textView1,
          inputLayout10, linearLayout9, inputLayout11, linearLayout10, textView2, inputLayout12,
          linearLayout11, linearLayout12, inputLayout13, linearLayout13, textView3, inputLayout14,
          linearLayout14, textView4, inputLayout15, linearLayout15, inputLayout16, linearLayout16,
          textView5, separatorView, inputLayout17, linearLayout17, inputLayout18, linearLayout18,
          imageView1, imageView2, imageView3, constraintLayout1, constraintLayout2,
          constraintLayout3, textView6, inputLayout19, linearLayout19, inputLayout20,
          linearLayout20, inputLayout21, linearLayout21, inputLayout22, linearLayout22,
          inputLayout23, linearLayout23, textView7, constraintLayout4, inputLayout24,
          linearLayout24, button2, scrollView, button3, button4, button5, spinner1, spinner2,
          spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10,
          spinner11, spinner12, textView8, textView9, textView10, textView11, textView12, textView13,
          textView14, textView15, textView16, textView17, textView18);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that id into the package:type/entry form. If the id is not a known resource, it throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type, so callers that catch it see a missing view as a
    // null error. The message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
