/*
 * Wraps an inflated custom_playback_control_view1 layout, whose root must be a RelativeLayout, and
 * exposes only that root because no child views are bound. The inflate overloads build the view
 * tree and hand it to bind, which checks for null and casts.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class CustomPlaybackControlView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomPlaybackControlView1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaybackControlView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaybackControlView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // parameters; attaching, when asked for, happens in the branch below.
    View root = inflater.inflate(R.layout.custom_playback_control_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaybackControlView1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomPlaybackControlView1Binding((RelativeLayout) rootView);
  }
}
