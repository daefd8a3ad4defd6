/*
 * Gives typed access to the ViewPager and TabLayout of the activity_broadcaster layout, whose root
 * is a RelativeLayout. inflate creates the tree and hands it to bind. bind needs both views to be
 * present and throws a NullPointerException that names the first one absent.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.velbetor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBroadcasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager bestViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityBroadcasterBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager bestViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bestViewPager = bestViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the root is added with
    // addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_broadcaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up before the tabs, so if both are missing only best_view_pager is
      // named in the error.
      id = R.id.best_view_pager;
      ViewPager bestViewPager = (ViewPager) rootView.findViewById(id);
      if (bestViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Nothing here links the pager to the tab layout; the holder only stores both.
      return new ActivityBroadcasterBinding((RelativeLayout) rootView, bestViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
