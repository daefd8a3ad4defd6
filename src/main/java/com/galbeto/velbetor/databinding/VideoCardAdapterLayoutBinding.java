/*
 * Provides typed access to the views of video_card_adapter_layout. These are a CardView root
 * containing a CircleImageView, three further image views, a progress container, name, age and
 * city texts, and a FullScreenVideoView. The root is exposed twice, through getRoot and as
 * cvImage. inflate builds the tree unattached, attaches it to parent on request, and delegates to
 * bind. bind checks the root type and then resolves nine children by ID in declaration order. An
 * instance exists only when every one of those children was found.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velbetor.uyloo.com.velbetor.fragment.FullScreenVideoView;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoCardAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FullScreenVideoView viedoView;

  private VideoCardAdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvImage,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivPlay, @NonNull ImageView ivStop,
      @NonNull ImageView ivVideoImage, @NonNull LinearLayout linearProgress,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvName,
      @NonNull FullScreenVideoView viedoView) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.ivVideoImage = ivVideoImage;
    this.linearProgress = linearProgress;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.viedoView = viedoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the CardView root. Attaching with addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.video_card_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before the first lookup. A root that is not a CardView therefore
      // throws ClassCastException rather than the missing-view exception.
      CardView cvImage = (CardView) rootView;

      id = R.id.ivImage;
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = rootView.findViewById(id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = rootView.findViewById(id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viedoView;
      // findViewById's result is cast to FullScreenVideoView on assignment. A view with this ID of
      // another type throws ClassCastException instead of being reported as missing.
      FullScreenVideoView viedoView = rootView.findViewById(id);
      if (viedoView == null) {
        break missingId;
      }

      return new VideoCardAdapterLayoutBinding((CardView) rootView, cvImage, ivImage, ivPlay,
          ivStop, ivVideoImage, linearProgress, tvAge, tvCity, tvName, viedoView);
    }
    // Example: with ivImage, ivPlay and ivStop present but ivVideoImage absent, the block exits at
    // that check and id holds ivVideoImage. The message names that view, and none of the five
    // later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
