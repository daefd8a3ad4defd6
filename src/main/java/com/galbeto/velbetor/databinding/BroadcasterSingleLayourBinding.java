/*
 * Binds a LinearLayout-rooted layout holding two ShapedImageViews, image and sample, and three
 * TextViews, diamond, number and username. inflate builds the tree and passes it to bind. bind
 * finds the five children by ID in alphabetical field order and passes them with the root to the
 * private constructor; any absent child stops binding with a NullPointerException naming it.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galbeto.velbetor.R;

public final class BroadcasterSingleLayourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final ShapedImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final ShapedImageView sample;

  @NonNull
  public final TextView username;

  /**
   * Private, so only bind calls it, after every argument has been checked non-null.
   */
  private BroadcasterSingleLayourBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diamond, @NonNull ShapedImageView image, @NonNull TextView number,
      @NonNull ShapedImageView sample, @NonNull TextView username) {
    this.rootView = rootView;
    this.diamond = diamond;
    this.image = image;
    this.number = number;
    this.sample = sample;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcasterSingleLayourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcasterSingleLayourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached, so bind receives the
    // LinearLayout root; addView below attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.broadcaster_single_layour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcasterSingleLayourBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.diamond;
      TextView diamond = rootView.findViewById(id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.image;
      ShapedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // sample is the second ShapedImageView; if image was found but sample is missing, id is
      // R.id.sample at the break.
      id = R.id.sample;
      ShapedImageView sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new BroadcasterSingleLayourBinding((LinearLayout) rootView, diamond, image, number,
          sample, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
