package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

/**
 * Typed views from management_error_report; bind fails fast unless every one of them is found.
 */
public final class ManagementErrorReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;
  /**
   * The names the error report screens use for the nav host and the root layout.
   */
  public final FragmentContainerView navHostFragment;
  public final ConstraintLayout relativeLayout;

  private ManagementErrorReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.navHostFragment = fragmentContainer;
    this.relativeLayout = layout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagementErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagementErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(ManagementLayoutIds.management_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagementErrorReportBinding bind(@NonNull View rootView) {
    // layout is the root itself, so a root that is not a ConstraintLayout fails this cast before
    // any lookup.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order; the first missing view breaks out with id still naming it.
    missingId: {
      id = Ids.toolbar_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ManagementErrorReportBinding((ConstraintLayout) rootView, layout, imageView,
          fragmentContainer, toolbar);
    }
    // Reached only by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
