/*
 * Binds the activity_ethinicity layout, whose RelativeLayout root holds an app bar, a toolbar, a
 * LinearLayout held as llNoInternet, an ImageView held as recyclerView and a RecyclerView held as
 * rvList. Inflation passes the root to bind, which resolves each id in turn and throws a
 * NullPointerException naming the first id it cannot find. rlMain is the root itself, so getRoot
 * and rlMain return the same object.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEthinicityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llNoInternet;

  /**
   * An ImageView, found under R.id.recycler_view. The RecyclerView is held separately as rvList.
   */
  @NonNull
  public final ImageView recyclerView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEthinicityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout llNoInternet, @NonNull ImageView recyclerView,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llNoInternet = llNoInternet;
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEthinicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag set to false so that the call returns the new root, then adds
   * the root to parent only when asked. If attachToParent is true and parent is null, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityEthinicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ethinicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEthinicityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      LinearLayout llNoInternet = rootView.findViewById(R.id.llNoInternet);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ImageView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEthinicityBinding((RelativeLayout) rootView, appbar, llNoInternet,
          recyclerView, rlMain, rvList, toolbar);
    }
    // Reached only through a break. id still holds the value set just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
