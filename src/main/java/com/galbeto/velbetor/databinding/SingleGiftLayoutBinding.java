/*
 * Binds the single_gift_layout resource into typed fields: a LinearLayout root holding a name
 * text, a price text and a ShapedImageView. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves the three children by ID and throws if any is absent, so a constructed
 * instance never carries a null child.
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

public final class SingleGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ShapedImageView userPic;

  private SingleGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView giftName,
      @NonNull TextView giftPrice, @NonNull ShapedImageView userPic) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.single_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups run in a fixed order: gift_name, then gift_price, then user_pic. Because id is
    // reassigned before each one, the exception below names exactly the first missing view.
    missingId: {
      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = rootView.findViewById(id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.user_pic;
      ShapedImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another root type throws ClassCastException
      // here even when all three children were found.
      return new SingleGiftLayoutBinding((LinearLayout) rootView, giftName, giftPrice, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
