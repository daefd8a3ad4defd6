/*
 * Binds the custom_tab_textview layout, a LinearLayout root holding one TextView with id tvBadage.
 * inflate creates the view tree and optionally adds it to a parent; bind looks up the badge view
 * and either returns a binding holding both views or throws naming the missing id.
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

public final class CustomTabTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBadage;

  private CustomTabTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadage) {
    this.rootView = rootView;
    this.tvBadage = tvBadage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_textview, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the no-parent overload passes attachToParent false, so it
      // always skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabTextviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below, so the return inside runs
    // only when every view was found.
    missingId: {
      id = R.id.tvBadage;
      TextView tvBadage = rootView.findViewById(id);
      if (tvBadage == null) {
        break missingId;
      }

      return new CustomTabTextviewBinding((LinearLayout) rootView, tvBadage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
