/*
 * Binds the activity_block layout, whose root is a ConstraintLayout, to fields for the app bar,
 * the toolbar, a LinearLayout named empty, a RelativeLayout and a RecyclerView. The inflate
 * overloads build the tree and defer to bind. bind checks five child ids in a fixed order and
 * either returns the holder or throws, naming the first id it could not find.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBlockBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout empty, @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvLikes,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.empty = empty;
    this.rlMain = rlMain;
    this.rvLikes = rvLikes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: there is no parent to supply layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the value passed to
    // bind the inflated root itself; with attach set to true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appbar, empty, rlMain, rvLikes, toolbar; if several are absent, only the first
    // in this order appears in the error.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = (LinearLayout) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = (RelativeLayout) rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvLikes;
      RecyclerView rvLikes = (RecyclerView) rootView.findViewById(id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type raises ClassCastException here rather than the missing-view error.
      return new ActivityBlockBinding((ConstraintLayout) rootView, appbar, empty, rlMain, rvLikes,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
