/*
 * Binds the activity_know_blood_diet layout. inflate builds the view tree from the resource, and
 * bind looks up the app bar, the RecyclerView and the toolbar by ID, throwing with the name of the
 * first one missing. The root is stored twice, as rootView and as rlMain, so getRoot and rlMain
 * return the same RelativeLayout.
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

public final class ActivityKnowBloodDietBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvBloodTraits;

  @NonNull
  public final Toolbar toolbar;

  private ActivityKnowBloodDietBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityKnowBloodDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never attaches during inflation; the view is
   * added by hand only when attachToParent is true, and a null parent in that case fails at
   * addView.
   */
  @NonNull
  public static ActivityKnowBloodDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_know_blood_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowBloodDietBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is used, so no lookup, null check or change to id happens. If the root is
      // not a RelativeLayout, this cast throws before the remaining lookups run.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvBloodTraits;
      RecyclerView rvBloodTraits = rootView.findViewById(id);
      if (rvBloodTraits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityKnowBloodDietBinding((RelativeLayout) rootView, appbar, rlMain,
          rvBloodTraits, toolbar);
    }
    // id still holds the ID of the lookup that failed, because the rlMain step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
