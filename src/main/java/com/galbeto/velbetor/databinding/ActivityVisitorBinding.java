/*
 * Holds typed references to five views of activity_visitor: an app bar, a toolbar, a RecyclerView,
 * and two layouts named empty and rlMain, all under a ConstraintLayout root. The inflate overloads
 * create the tree, optionally add it to a parent, and delegate to bind. bind searches the ids one
 * after another and builds the binding only when all five are present. A missing one ends in a
 * NullPointerException carrying that view's resource name.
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

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvVisitors;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout empty, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvVisitors, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.empty = empty;
    this.rlMain = rlMain;
    this.rvVisitors = rvVisitors;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent, when given,
    // only shapes its layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Search order is appbar, empty, rlMain, rvVisitors, toolbar; if rlMain and toolbar are both
    // absent, only rlMain is reported and toolbar is never looked up.
    missingId: {
      id = R.id.appbar;
      // The target type comes from the variable, so a view under this id that is not an
      // AppBarLayout throws ClassCastException instead of the missing-view error.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvVisitors;
      RecyclerView rvVisitors = rootView.findViewById(id);
      if (rvVisitors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException once every
      // lookup has passed.
      return new ActivityVisitorBinding((ConstraintLayout) rootView, appbar, empty, rlMain,
          rvVisitors, toolbar);
    }
    // id here is the first one that came back null; an id unknown to the resources makes
    // getResourceName throw before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
