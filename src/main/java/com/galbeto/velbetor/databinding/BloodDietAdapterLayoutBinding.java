/*
 * Binds a LinearLayout-rooted layout with three TextViews, tvBest, tvType and tvWorst. inflate
 * creates the tree and passes it to bind. bind looks the three up by ID in that order and
 * constructs the binding only when all are present; otherwise it reports the first absent ID in a
 * NullPointerException.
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

import com.galbeto.velbetor.R;

public final class BloodDietAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWorst;

  private BloodDietAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBest,
      @NonNull TextView tvType, @NonNull TextView tvWorst) {
    this.rootView = rootView;
    this.tvBest = tvBest;
    this.tvType = tvType;
    this.tvWorst = tvWorst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodDietAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodDietAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blood_diet_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodDietAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvBest;
      TextView tvBest = rootView.findViewById(id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // If only tvWorst is missing, id is R.id.tvWorst when the block breaks, and the message ends
      // with id/tvWorst.
      id = R.id.tvWorst;
      TextView tvWorst = rootView.findViewById(id);
      if (tvWorst == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new BloodDietAdapterLayoutBinding((LinearLayout) rootView, tvBest, tvType, tvWorst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
