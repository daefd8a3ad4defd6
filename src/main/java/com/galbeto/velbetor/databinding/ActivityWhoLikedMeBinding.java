/*
 * Binds the who-liked-me screen layout: a ConstraintLayout root holding an AppBarLayout, a
 * Toolbar, a LinearLayout named empty, a RelativeLayout and a RecyclerView. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves the five children by ID and passes them
 * to the private constructor, and the instance then serves them as final fields tied to that one
 * tree.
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

public final class ActivityWhoLikedMeBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private ActivityWhoLikedMeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWhoLikedMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoLikedMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_who_liked_me, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoLikedMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks with id still set to the ID just tried; with appbar and empty found
    // but rlMain missing, id is R.id.rlMain on exit.
    missingId: {
      id = R.id.appbar;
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

      return new ActivityWhoLikedMeBinding((ConstraintLayout) rootView, appbar, empty, rlMain,
          rvVisitors, toolbar);
    }
    // getResourceName returns the package:type/entry form, so that example yields a message ending
    // in id/rlMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
