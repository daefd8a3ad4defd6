/*
 * Binds sticker_adapter_layout, a LinearLayout root with one ImageView, and exposes the root
 * twice: through getRoot and as the rlCar field. inflate passes the inflated root to bind. bind
 * requires only the ivSticker child to be found.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class StickerAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout rlCar;

  private StickerAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSticker,
      @NonNull LinearLayout rlCar) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.rlCar = rlCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself. Only when
    // attachToParent is true is parent used for addView, and it must then be non-null.
    View root = inflater.inflate(R.layout.sticker_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = rootView.findViewById(id);
      if (ivSticker == null) {
        break missingId;
      }

      // rlCar is not looked up by ID; the root itself is used. Only ivSticker can trigger the
      // missing-view exception, and a wrongly typed root fails in the cast instead.
      LinearLayout rlCar = (LinearLayout) rootView;

      return new StickerAdapterLayoutBinding((LinearLayout) rootView, ivSticker, rlCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
