/*
 * Binds activity_mxplayer, a RelativeLayout root containing one MxVideoPlayerWidget found by ID.
 * inflate builds the tree from the resource and calls bind. bind throws naming mpw_video_player if
 * that view is absent, and otherwise wraps the root and the player together.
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

import hb.xvideoplayer.MxVideoPlayerWidget;

public final class ActivityMxplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view this binding exposes; it is set once from bind's lookup and is never null.
   */
  @NonNull
  public final MxVideoPlayerWidget mpwVideoPlayer;

  private ActivityMxplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull MxVideoPlayerWidget mpwVideoPlayer) {
    this.rootView = rootView;
    this.mpwVideoPlayer = mpwVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMxplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added with addView
   * afterward when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMxplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mxplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMxplayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.mpw_video_player;
      MxVideoPlayerWidget mpwVideoPlayer = rootView.findViewById(id);
      if (mpwVideoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after the player
      // lookup has succeeded.
      return new ActivityMxplayerBinding((RelativeLayout) rootView, mpwVideoPlayer);
    }
    // With a single lookup, id can only be mpw_video_player here, so that is always the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
