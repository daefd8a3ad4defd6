/*
 * Binds followers_following_item_view: a ConstraintLayout root with a ShapedImageView from the
 * shapedimageview library and three AppCompatTextViews, one of them found by the ID btn_follow.
 * Both inflate overloads end in bind. bind finds btn_follow, shapedImageView, tv_sub_title and
 * tv_title in that order, throws naming the first absent ID, and otherwise returns a holder with
 * all four set. Snake-case IDs are stored under camelCase fields, as tv_sub_title in tvSubTitle.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galbeto.velbetor.R;

public final class FollowersFollowingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFollow;

  @NonNull
  public final ShapedImageView shapedImageView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private FollowersFollowingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFollow, @NonNull ShapedImageView shapedImageView,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.shapedImageView = shapedImageView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersFollowingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowersFollowingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The root is added to parent when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.followers_following_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersFollowingItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.btn_follow;
      AppCompatTextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.shapedImageView;
      ShapedImageView shapedImageView = rootView.findViewById(id);
      if (shapedImageView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FollowersFollowingItemViewBinding((ConstraintLayout) rootView, btnFollow,
          shapedImageView, tvSubTitle, tvTitle);
    }
    // For example, if tv_sub_title is missing, id is R.id.tv_sub_title, and its resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
