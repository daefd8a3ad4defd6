/*
 * Holds only the LinearLayout root of the e_help_two layout, since no child view there is bound by
 * ID. inflate and bind both end in the same cast.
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

public final class EHelpTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EHelpTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EHelpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EHelpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; adding to parent happens only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.e_help_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EHelpTwoBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EHelpTwoBinding((LinearLayout) rootView);
  }
}
