/*
 * Gives typed access to three views of activity_video_card: a CardStackView, a LinearLayout and an
 * ImageView, all under a FrameLayout root. inflate builds the tree and hands its root to bind.
 * bind finds each view by id and throws NullPointerException naming the first id it cannot find.
 * Otherwise it returns an immutable holder whose getRoot returns that FrameLayout.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityVideoCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackView container;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivOverlay;

  private ActivityVideoCardBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackView container, @NonNull LinearLayout empty,
      @NonNull ImageView ivOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.empty = empty;
    this.ivOverlay = ivOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the inflater returns the layout root;
    // parent only supplies layout params, and attaching, which needs a non-null parent, happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order is container, empty, ivOverlay; if empty and ivOverlay are both missing, the message
    // names only empty.
    missingId: {
      id = R.id.container;
      CardStackView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = rootView.findViewById(id);
      if (ivOverlay == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise ClassCastException after all
      // lookups succeed.
      return new ActivityVideoCardBinding((FrameLayout) rootView, container, empty, ivOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
