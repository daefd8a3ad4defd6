/*
 * Binds the no-connection layout, a LinearLayout root with an image view and an inner
 * LinearLayout. Either inflate overload leads to bind, which finds both children once by id and
 * keeps them in public fields. The first of the two that is missing stops binding with a
 * NullPointerException naming its resource.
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

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMobileNotConnect;

  /**
   * Separate from rootView: bind finds it by its own id, searching the root and its descendants.
   */
  @NonNull
  public final LinearLayout llNotInternet;

  private NoInternetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMobileNotConnect, @NonNull LinearLayout llNotInternet) {
    this.rootView = rootView;
    this.ivMobileNotConnect = ivMobileNotConnect;
    this.llNotInternet = llNotInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned on its own without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only if asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // With two lookups, id ends as ivMobileNotConnect if the image is missing, even when
    // llNotInternet is missing too.
    int id;
    missingId: {
      id = R.id.ivMobileNotConnect;
      ImageView ivMobileNotConnect = rootView.findViewById(id);
      if (ivMobileNotConnect == null) {
        break missingId;
      }

      id = R.id.llNotInternet;
      LinearLayout llNotInternet = rootView.findViewById(id);
      if (llNotInternet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new NoInternetLayoutBinding((LinearLayout) rootView, ivMobileNotConnect, llNotInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
