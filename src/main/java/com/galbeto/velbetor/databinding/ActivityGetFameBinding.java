/*
 * Binds the get-fame layout: ten views under a CoordinatorLayout root, including an app bar, two
 * images, five text views, a RecyclerView and a Guideline. inflate loads
 * R.layout.activity_get_fame and calls bind. bind looks up each id in field order and returns a
 * binding only if all ten are found; otherwise it throws a NullPointerException naming the first
 * missing id. The root itself is never looked up by id, only cast.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGetFameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing. bind still treats it as
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  /**
   * bind passes the views in exactly this argument order. Adding a view therefore means changing
   * the field, this signature and the call in bind together.
   */
  private ActivityGetFameBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView btnCancel,
      @NonNull Guideline guideline, @NonNull AppCompatImageView logoImage,
      @NonNull RecyclerView rvPack, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvText1,
      @NonNull AppCompatTextView tvText2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgImage = bgImage;
    this.btnCancel = btnCancel;
    this.guideline = guideline;
    this.logoImage = logoImage;
    this.rvPack = rvPack;
    this.tvNo = tvNo;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetFameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetFameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below when asked, so attachToParent
    // set to true needs a non-null parent, and the view stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.activity_get_fame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetFameBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so that after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Because the search covers the whole tree, this Guideline can be found even if it sits
      // inside a nested ConstraintLayout rather than directly under the root.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rvPack;
      RecyclerView rvPack = rootView.findViewById(id);
      if (rvPack == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText1;
      AppCompatTextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      AppCompatTextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout with another root type fails here with a
      // ClassCastException.
      return new ActivityGetFameBinding((CoordinatorLayout) rootView, appbar, bgImage, btnCancel,
          guideline, logoImage, rvPack, tvNo, tvText, tvText1, tvText2);
    }
    // Converts the failing id to its resource name. This runs only after a break, since the block
    // ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
