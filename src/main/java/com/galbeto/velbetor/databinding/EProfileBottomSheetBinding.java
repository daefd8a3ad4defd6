/*
 * Binds e_profile_bottom_sheet, a RelativeLayout root holding three text views and two
 * FrameLayouts found by ID. The root itself is exposed twice, through getRoot and as
 * bottomSheetLayout, because bind assigns it rather than searching for it. Both inflate overloads
 * hand the inflated root to bind, so a missing view fails the same way on either path.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class EProfileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bhks;

  @NonNull
  public final FrameLayout bottomSHeetHeaderView;

  /**
   * The same object as rootView; bind sets it from the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView price;

  /**
   * Private, so fields are only filled by bind after all five lookups succeed.
   */
  private EProfileBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView bhks,
      @NonNull FrameLayout bottomSHeetHeaderView, @NonNull RelativeLayout bottomSheetLayout,
      @NonNull FrameLayout header, @NonNull TextView imgCount, @NonNull TextView price) {
    this.rootView = rootView;
    this.bhks = bhks;
    this.bottomSHeetHeaderView = bottomSHeetHeaderView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.header = header;
    this.imgCount = imgCount;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.e_profile_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EProfileBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.bhks;
      TextView bhks = rootView.findViewById(id);
      if (bhks == null) {
        break missingId;
      }

      id = R.id.bottomSHeetHeaderView;
      FrameLayout bottomSHeetHeaderView = rootView.findViewById(id);
      if (bottomSHeetHeaderView == null) {
        break missingId;
      }

      // No lookup: the root view is the sheet layout, so this step cannot fail and leaves id at
      // the header view's ID. If the root is not a RelativeLayout, the cast throws
      // ClassCastException here, before header is searched.
      RelativeLayout bottomSheetLayout = (RelativeLayout) rootView;

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCount;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new EProfileBottomSheetBinding((RelativeLayout) rootView, bhks, bottomSHeetHeaderView,
          bottomSheetLayout, header, imgCount, price);
    }
    // id names the view whose lookup failed, such as R.id.price if all earlier ones were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
