/*
 * Gives typed access to the fragment_profile layout, an AdView child under a CoordinatorLayout
 * root. The root is exposed both through getRoot() and as the rootLayout field. inflate builds the
 * tree and passes it to bind, which looks up the AdView and throws a NullPointerException naming
 * its resource id if it is absent.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // rootLayout is the root, cast once here, so it and getRoot() are the same object and only
      // adView can be reported missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new FragmentProfileBinding((CoordinatorLayout) rootView, adView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
