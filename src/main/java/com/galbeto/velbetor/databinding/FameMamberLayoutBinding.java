/*
 * Binds fame_mamber_layout: a ConstraintLayout root holding a RecyclerView and three text views,
 * found as rvFame, tvFame, tvViewAll and tvnotFame in that order. Both inflate overloads inflate
 * the layout and end in bind. bind either returns a holder with every view set or throws naming
 * the first missing ID. The binding only locates views; it does not configure the RecyclerView.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class FameMamberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFame;

  @NonNull
  public final TextView tvFame;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvnotFame;

  /**
   * Private, so only bind creates instances, and only after all four lookups are non-null.
   */
  private FameMamberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFame, @NonNull TextView tvFame, @NonNull TextView tvViewAll,
      @NonNull TextView tvnotFame) {
    this.rootView = rootView;
    this.rvFame = rvFame;
    this.tvFame = tvFame;
    this.tvViewAll = tvViewAll;
    this.tvnotFame = tvnotFame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FameMamberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FameMamberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; it is added to parent only when asked, and parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fame_mamber_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FameMamberLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.rvFame;
      RecyclerView rvFame = rootView.findViewById(id);
      if (rvFame == null) {
        break missingId;
      }

      id = R.id.tvFame;
      TextView tvFame = rootView.findViewById(id);
      if (tvFame == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvnotFame;
      TextView tvnotFame = rootView.findViewById(id);
      if (tvnotFame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FameMamberLayoutBinding((ConstraintLayout) rootView, rvFame, tvFame, tvViewAll,
          tvnotFame);
    }
    // For example, if only tvnotFame is missing, id is R.id.tvnotFame here, and the three views
    // found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
