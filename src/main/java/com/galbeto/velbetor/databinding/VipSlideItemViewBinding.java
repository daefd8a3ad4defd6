/*
 * Binds a slide item layout whose LinearLayout root holds one image view and one title text. The
 * root is inflated without attaching and optionally added to parent. bind then looks up ivintoimg
 * and then tvTitle, and throws on the first one missing.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class VipSlideItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivintoimg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VipSlideItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivintoimg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivintoimg = ivintoimg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSlideItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSlideItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_slide_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSlideItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup, so if both views are absent only ivintoimg is named.
    missingId: {
      id = R.id.ivintoimg;
      AppCompatImageView ivintoimg = rootView.findViewById(id);
      if (ivintoimg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new VipSlideItemViewBinding((LinearLayout) rootView, ivintoimg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
