/*
 * Wraps the fragment_view_pager_image layout, whose FrameLayout root must contain one PhotoView.
 * inflate builds the layout and passes its root to bind, which checks for that view and throws if
 * it is absent.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velbetor.uyloo.com.velbetor.imagegestures.PhotoView;

import com.galbeto.velbetor.R;

public final class FragmentViewPagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imgViewPagerDetailActivity;

  private FragmentViewPagerImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imgViewPagerDetailActivity) {
    this.rootView = rootView;
    this.imgViewPagerDetailActivity = imgViewPagerDetailActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerImageBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the null check and the error are
    // written inline.
    PhotoView imgViewPagerDetailActivity = rootView.findViewById(R.id.img_view_pager_detail_activity);
    if (imgViewPagerDetailActivity == null) {
      // The ID is turned into its resource name only on failure, so the success path does no
      // resource-name lookup.
      final String missingId = rootView.getResources().getResourceName(R.id.img_view_pager_detail_activity);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentViewPagerImageBinding((FrameLayout) rootView, imgViewPagerDetailActivity);
  }
}
