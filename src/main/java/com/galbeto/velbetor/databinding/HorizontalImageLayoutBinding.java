/*
 * Binds horizontal_image_layout, a LinearLayout root containing one CircleImageView with ID
 * ivOtherImages. inflate builds the layout and passes the root to bind. bind returns the binding
 * or throws naming the missing ID.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HorizontalImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivOtherImages;

  private HorizontalImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivOtherImages) {
    this.rootView = rootView;
    this.ivOtherImages = ivOtherImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalImageLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // The block holds a single lookup but keeps the break-to-error shape, so id names the failed
    // view on the way out.
    missingId: {
      id = R.id.ivOtherImages;
      // findViewById also checks rootView itself, so a root carrying this ID would match. A
      // CircleImageView is required at this assignment, or ClassCastException is thrown.
      CircleImageView ivOtherImages = rootView.findViewById(id);
      if (ivOtherImages == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HorizontalImageLayoutBinding((LinearLayout) rootView, ivOtherImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
