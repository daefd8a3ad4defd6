/*
 * Binds a RelativeLayout-rooted layout with five Buttons. The inflate overloads create the view
 * tree and call bind, which aliases the root as RelativeLayoutSheet and looks up buttonSheet1
 * through buttonSheet5 in numeric order. The binding is built only when all five are found, and
 * the first absent one is named in a NullPointerException.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutSheet;

  @NonNull
  public final Button buttonSheet1;

  @NonNull
  public final Button buttonSheet2;

  @NonNull
  public final Button buttonSheet3;

  @NonNull
  public final Button buttonSheet4;

  @NonNull
  public final Button buttonSheet5;

  private BottomSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutSheet, @NonNull Button buttonSheet1,
      @NonNull Button buttonSheet2, @NonNull Button buttonSheet3, @NonNull Button buttonSheet4,
      @NonNull Button buttonSheet5) {
    this.rootView = rootView;
    this.RelativeLayoutSheet = RelativeLayoutSheet;
    this.buttonSheet1 = buttonSheet1;
    this.buttonSheet2 = buttonSheet2;
    this.buttonSheet3 = buttonSheet3;
    this.buttonSheet4 = buttonSheet4;
    this.buttonSheet5 = buttonSheet5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not generated for any container
    // before the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the RelativeLayout itself; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A cast, not a lookup, so no id is set here; a root that is not a RelativeLayout throws
      // ClassCastException before any button is searched for.
      RelativeLayout RelativeLayoutSheet = (RelativeLayout) rootView;

      id = R.id.buttonSheet1;
      Button buttonSheet1 = rootView.findViewById(id);
      if (buttonSheet1 == null) {
        break missingId;
      }

      id = R.id.buttonSheet2;
      Button buttonSheet2 = rootView.findViewById(id);
      if (buttonSheet2 == null) {
        break missingId;
      }

      id = R.id.buttonSheet3;
      Button buttonSheet3 = rootView.findViewById(id);
      if (buttonSheet3 == null) {
        break missingId;
      }

      id = R.id.buttonSheet4;
      Button buttonSheet4 = rootView.findViewById(id);
      if (buttonSheet4 == null) {
        break missingId;
      }

      // If buttons 1 to 4 exist and buttonSheet5 does not, the block exits here with id equal to
      // R.id.buttonSheet5.
      id = R.id.buttonSheet5;
      Button buttonSheet5 = rootView.findViewById(id);
      if (buttonSheet5 == null) {
        break missingId;
      }

      return new BottomSheetLayoutBinding((RelativeLayout) rootView, RelativeLayoutSheet,
          buttonSheet1, buttonSheet2, buttonSheet3, buttonSheet4, buttonSheet5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
