/*
 * Binds R.layout.content_image_upload, whose LinearLayout root contains one CircleImageView. bind
 * finds the image by id and reuses the root as rootLayout, so img is the only view whose absence
 * can raise the missing-view exception.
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

public final class ContentImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ContentImageUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView img, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.img = img;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.content_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImageUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      CircleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This cast happens after the image lookup, so a missing image is reported even if the root
      // is not a LinearLayout; otherwise a wrong root type throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ContentImageUploadBinding((LinearLayout) rootView, img, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
