/*
 * Binds the menu drawer layout, whose root is a DrawerLayout, to typed fields, and nests a
 * MenuNavBinding for the included navigation content. inflate inflates that layout and passes the
 * root to bind. bind looks up each child in a fixed order and delegates the navContent subtree to
 * MenuNavBinding.bind. At the first absent view, it throws with that view's resource name.
 */
package com.alvivel.core.menu.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvivel.core.menu.presentation.LayoutIds;
import com.alvivel.core.menu.presentation.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class MenuDrawerBinding {
  private final DrawerLayout drawerRoot;

  public final TextView headerTitle;

  public final TextView headerSubtitle;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final DrawerLayout drawer;

  public final ImageView logo;

  /**
   * Built by MenuNavBinding.bind from the navContent view, so its own children are checked too.
   */
  public final MenuNavBinding navContent;

  public final NavigationView navigationView;

  public final Toolbar toolbar;

  private MenuDrawerBinding(DrawerLayout drawerRoot, TextView headerTitle,
      TextView headerSubtitle, AppBarLayout appBar,
      CoordinatorLayout coordinator, DrawerLayout drawer, ImageView logo,
      MenuNavBinding navContent, NavigationView navigationView,
      Toolbar toolbar) {
    this.drawerRoot = drawerRoot;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.logo = logo;
    this.navContent = navContent;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  public DrawerLayout getRoot() {
    return drawerRoot;
  }

  public static MenuDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuDrawerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutMenuDrawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuDrawerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitle;
      TextView headerSubtitle = rootView.findViewById(id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = ViewIds.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer needs no lookup because it is the root itself, so drawer and drawerRoot end up
      // as the same object; a root that is not a DrawerLayout fails here with ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = ViewIds.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.navContent;
      View navContent = rootView.findViewById(id);
      if (navContent == null) {
        break missingId;
      }
      // MenuNavBinding.bind throws its own exception for a missing nested view. Such a failure
      // surfaces before navigationView and toolbar are checked and bypasses this method's error
      // path.
      MenuNavBinding binding_navContent = MenuNavBinding.bind(navContent);

      id = ViewIds.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuDrawerBinding((DrawerLayout) rootView, headerTitle, headerSubtitle, appBar,
          coordinator, drawer, logo, binding_navContent, navigationView, toolbar);
    }
    // id still holds the id whose lookup returned null, for example ViewIds.logo if logo was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
