/*
 * Wraps the activity_entry layout, whose root is a ConstraintLayout; the binding holds no child
 * views. Inflation hands the root to bind, which only checks it for null and casts it.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEntryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any non-null View passes the null test. A view that is not a ConstraintLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    // With no ids to look up, no findViewById call would fail first on a null root, so the check
    // is made here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEntryBinding((ConstraintLayout) rootView);
  }
}
