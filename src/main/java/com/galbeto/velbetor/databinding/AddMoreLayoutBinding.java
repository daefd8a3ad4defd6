/*
 * Binds a small layout whose LinearLayout root contains one required child, llAddMore. inflate
 * builds the tree and defers to bind, which finds that child or throws, then stores the root and
 * the child through the private constructor.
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

public final class AddMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddMore;

  private AddMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddMore) {
    this.rootView = rootView;
    this.llAddMore = llAddMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is built unattached and its root layout parameters are not generated
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_more_layout, parent, false);
    // With attachToParent true, parent must be non-null or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llAddMore;
      LinearLayout llAddMore = rootView.findViewById(id);
      if (llAddMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new AddMoreLayoutBinding((LinearLayout) rootView, llAddMore);
    }
    // id can only be R.id.llAddMore here, the one ID tried, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
