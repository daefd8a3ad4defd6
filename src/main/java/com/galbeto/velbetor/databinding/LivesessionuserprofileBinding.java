/*
 * Binds the livesessionuserprofile layout: a RelativeLayout root holding five TextViews and a
 * ShapedImageView. inflate creates the tree and sends its root to bind. bind resolves the six
 * children in a fixed order and builds the binding only when every one is found. The first null
 * stops the search and raises an exception naming that ID.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galbeto.velbetor.R;

public final class LivesessionuserprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final TextView heartsCount;

  @NonNull
  public final ShapedImageView image;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewCount;

  private LivesessionuserprofileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diamondCount, @NonNull TextView heartsCount, @NonNull ShapedImageView image,
      @NonNull TextView userCity, @NonNull TextView username, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.diamondCount = diamondCount;
    this.heartsCount = heartsCount;
    this.image = image;
    this.userCity = userCity;
    this.username = username;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesessionuserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesessionuserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.livesessionuserprofile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesessionuserprofileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // Each null lookup breaks here with id set to that lookup's ID. A full run returns from
    // inside.
    missingId: {
      // R.id.diamond_count is a MaterialButton in GiftbottomdialogBinding but a TextView here. The
      // type this binding expects comes from this layout alone.
      id = R.id.diamond_count;
      TextView diamondCount = rootView.findViewById(id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.hearts_count;
      TextView heartsCount = rootView.findViewById(id);
      if (heartsCount == null) {
        break missingId;
      }

      // A ShapedImageView is required at this assignment; another class with this ID throws
      // ClassCastException.
      id = R.id.image;
      ShapedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Checked last, so view_count is reported only when all five earlier IDs were found.
      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new LivesessionuserprofileBinding((RelativeLayout) rootView, diamondCount, heartsCount,
          image, userCity, username, viewCount);
    }
    // Example: if hearts_count is missing, the message names hearts_count even if image or
    // username is also absent, because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
