/*
 * Maps the swipe_restriction_dialog layout onto typed fields: a RelativeLayout root with a close
 * image, a main image, a text view and a tvBecomeVip text view. inflate creates the view tree and
 * hands its root to bind. bind resolves the four children by ID in declaration order. It either
 * returns a fully populated binding or throws, naming the first child that is absent.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class SwipeRestrictionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView tvBecomeVip;

  private SwipeRestrictionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView ivImage, @NonNull TextView textDialog,
      @NonNull TextView tvBecomeVip) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivImage = ivImage;
    this.textDialog = textDialog;
    this.tvBecomeVip = tvBecomeVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own RelativeLayout, which bind then casts.
    // Attaching during inflation would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.swipe_restriction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRestrictionDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Field names do not match resource IDs one to one: ivImage is looked up as iv_image, and
      // textDialog as text_dialog.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.tvBecomeVip;
      TextView tvBecomeVip = rootView.findViewById(id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      return new SwipeRestrictionDialogBinding((RelativeLayout) rootView, imgClose, ivImage,
          textDialog, tvBecomeVip);
    }
    // For example, if imgClose and iv_image exist but text_dialog does not, the block exits at
    // that check with id set to text_dialog, and tvBecomeVip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
