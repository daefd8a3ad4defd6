/*
 * Binds the matches screen, a ConstraintLayout root holding an app bar, a toolbar, a
 * RelativeLayout, a RecyclerView and an empty-state LinearLayout. Inflating through either
 * overload runs bind, which finds all five children once by id and keeps them in public fields for
 * the screen code. Lookups follow a fixed order, and the first one that returns null ends binding
 * with a NullPointerException naming the resource. The root itself is cast only after every child
 * is found.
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

public final class MyMatchActivityBinding implements ViewBinding {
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

  private MyMatchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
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
   * Passes a null parent and false, so the root is neither given a container's layout params nor
   * attached.
   */
  @NonNull
  public static MyMatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below only when requested, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_match_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMatchActivityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and a break leaves it at the missing view's id; e.g. with
    // appbar and empty present but rlMain absent, the message names rlMain and rvLikes and toolbar
    // are never searched.
    int id;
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

      id = R.id.rvLikes;
      RecyclerView rvLikes = rootView.findViewById(id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast sits here, after all lookups, so a wrong root type only shows
      // once every child has been found.
      return new MyMatchActivityBinding((ConstraintLayout) rootView, appbar, empty, rlMain, rvLikes,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
