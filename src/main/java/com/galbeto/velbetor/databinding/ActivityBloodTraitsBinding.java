/*
 * Wraps the activity_blood_traits layout in a holder that exposes its app bar, toolbar,
 * RecyclerView and root RelativeLayout. Creation runs from inflate to bind. bind looks up three
 * child ids and returns the holder only when all of them are present.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBloodTraitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvBloodTraits;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBloodTraitsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvBloodTraits, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rlMain = rlMain;
    this.rvBloodTraits = rvBloodTraits;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // with addView, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_blood_traits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodTraitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // rlMain is taken from the root instead of being searched for, so it needs no null check and
      // is the same object as getRoot(); the cast throws ClassCastException if the root is another
      // type.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvBloodTraits;
      RecyclerView rvBloodTraits = (RecyclerView) rootView.findViewById(id);
      if (rvBloodTraits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBloodTraitsBinding((RelativeLayout) rootView, appbar, rlMain,
          rvBloodTraits, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
