/*
 * Binds the followers/following layout's tab bar, toolbar row, two text views and pager to typed
 * fields. inflate loads R.layout.activity_followers_following and passes the tree to bind. bind
 * looks up the five views in field order and throws a NullPointerException naming the first id it
 * cannot find. The root is cast to RelativeLayout, so a layout with another root type fails with a
 * ClassCastException.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.velbetor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFollowersFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvProile;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, once all five views have been found, so no field of a built binding is
   * null.
   */
  private ActivityFollowersFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvProile,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvEdit = tvEdit;
    this.tvProile = tvProile;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the root to it is left to the check below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_followers_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowersFollowingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the view that was missing. The return at
    // the end of the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_proile;
      AppCompatTextView tvProile = rootView.findViewById(id);
      if (tvProile == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFollowersFollowingBinding((RelativeLayout) rootView, tabLayout,
          toolbarLayout, tvEdit, tvProile, viewPager);
    }
    // Turns the failing numeric id into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
