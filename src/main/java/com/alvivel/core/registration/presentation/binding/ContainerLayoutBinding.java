/*
 * Binds the screen shell: a logo, a toolbar and the container that hosts fragments, all under one
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the three children by
 * id. bind throws, naming the first absent child, or else returns the holder. The container is
 * exposed under two field names that point to the same view.
 */
package com.alvivel.core.registration.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.registration.presentation.RegistrationFormLayouts;
import com.alvivel.core.registration.presentation.ViewIds;

public final class ContainerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /** The fragmentContainer again, under the name the activity reads it by. */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logo = logo;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.navHostFragment = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so params declared
    // on the layout's root element are not applied. Use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root rather than the parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(RegistrationFormLayouts.containerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves id set to the lookup that returned null. Reaching the return inside the block
    // means all three children were found.
    missingId: {
      id = ViewIds.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
      // children exist.
      return new ContainerLayoutBinding((ConstraintLayout) rootView, logo, fragmentContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
