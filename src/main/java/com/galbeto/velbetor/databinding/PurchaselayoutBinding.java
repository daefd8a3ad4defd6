/*
 * Binds the purchase screen layout: a LinearLayout root holding a bottom LinearLayout, a floating
 * action button, a material button, a text view, a nested LinearLayout, a progress bar and a
 * recycler view. inflate builds the tree and hands it to bind, which looks up the seven children
 * in a fixed order and throws naming the first missing ID instead of returning a partial binding.
 * The parent field is a child view found by the ID parent and is unrelated to the parent argument
 * of inflate.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PurchaselayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FloatingActionButton clode;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView diamondValue;

  /**
   * A child located by the ID parent; getRoot, not this field, returns the outermost view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  private PurchaselayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FloatingActionButton clode, @NonNull MaterialButton continueButton,
      @NonNull TextView diamondValue, @NonNull LinearLayout parent, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clode = clode;
    this.continueButton = continueButton;
    this.diamondValue = diamondValue;
    this.parent = parent;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaselayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts, while the argument parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.purchaselayout, parent, false);
    if (attachToParent) {
      // This parent is the inflate argument, not the field; it must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaselayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.clode;
      FloatingActionButton clode = rootView.findViewById(id);
      if (clode == null) {
        break missingId;
      }

      // The IDs continue_button and diamond_value differ in form from their field names, so search
      // by ID when changing the layout.
      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.diamond_value;
      TextView diamondValue = rootView.findViewById(id);
      if (diamondValue == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PurchaselayoutBinding((LinearLayout) rootView, bottom, clode, continueButton,
          diamondValue, parent, progress, recyclerview);
    }
    // For example, a missing progress view skips the recyclerview search and reports progress's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
