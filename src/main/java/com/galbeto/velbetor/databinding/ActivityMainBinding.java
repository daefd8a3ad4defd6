/*
 * Binds activity_main, a LinearLayout root holding a drawer, a toolbar, a scroll view, two lists
 * and a navigation view. bind looks up each view by ID in a fixed order and throws with the name
 * of the first one missing. The view under the fame ID is not kept as a raw view but wrapped by
 * FameMamberLayoutBinding.bind, so callers reach its children through the fame field. Both inflate
 * methods build the tree from the resource and always end in bind.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velbetor.uyloo.com.velbetor.customview.CustomExpendableListView;

import com.galbeto.velbetor.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerToolbar;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomExpendableListView expandableListView;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under the fame ID,
   * and its children are accessed through it.
   */
  @NonNull
  public final FameMamberLayoutBinding fame;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final NavigationView shitstuff;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so only bind can build an instance, after every view and the nested binding have been
   * obtained.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerToolbar, @NonNull FrameLayout containerView,
      @NonNull DrawerLayout drawerLayout, @NonNull CustomExpendableListView expandableListView,
      @NonNull FameMamberLayoutBinding fame, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvTopMenu, @NonNull NavigationView shitstuff,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerToolbar = containerToolbar;
    this.containerView = containerView;
    this.drawerLayout = drawerLayout;
    this.expandableListView = expandableListView;
    this.fame = fame;
    this.nestedScrollView = nestedScrollView;
    this.rvTopMenu = rvTopMenu;
    this.shitstuff = shitstuff;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent supplying layout params but attachment deferred; when attachToParent is
   * true the root is added with addView, so parent must not be null in that case.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.container_toolbar;
      LinearLayout containerToolbar = rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.containerView;
      FrameLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      // findViewById returns whatever type the assignment asks for, so a view under this ID that
      // is not a CustomExpendableListView throws ClassCastException here rather than returning
      // null.
      CustomExpendableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fame;
      // Fetched as a plain View because only its presence is checked at this step; its contents
      // are handled by the nested binding below.
      View fame = rootView.findViewById(id);
      if (fame == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a later view turns out to be
      // missing, this nested binding has been built but is discarded when the block is left.
      FameMamberLayoutBinding binding_fame = FameMamberLayoutBinding.bind(fame);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvTopMenu;
      RecyclerView rvTopMenu = rootView.findViewById(id);
      if (rvTopMenu == null) {
        break missingId;
      }

      id = R.id.shitstuff;
      NavigationView shitstuff = rootView.findViewById(id);
      if (shitstuff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups and the nested bind succeed; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, containerToolbar, containerView,
          drawerLayout, expandableListView, binding_fame, nestedScrollView, rvTopMenu, shitstuff,
          toolbar);
    }
    // id is updated before every lookup, including fame's, so it names whichever lookup failed
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
