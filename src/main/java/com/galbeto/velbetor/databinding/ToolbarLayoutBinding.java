/*
 * Gives typed access to toolbar_layout, a ConstraintLayout root with two AppCompatTextView
 * children, tvEdit and tvProile. The root is exposed both through getRoot and as toolbarLayout, so
 * the two refer to the same view. inflate builds the tree and passes its root to bind. bind checks
 * the root type first and then resolves the two children by ID.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvProile;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvProile) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvEdit = tvEdit;
    this.tvProile = tvProile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root. When attachToParent is true,
    // addView is then called on parent, which must not be null.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException and never
      // reaches the missing-view report.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_proile;
      AppCompatTextView tvProile = rootView.findViewById(id);
      if (tvProile == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, toolbarLayout, tvEdit,
          tvProile);
    }
    // id names tv_edit if that view is missing, and tv_proile otherwise, because tv_edit is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
