/*
 * Binds the text-entry screen layout, which has an app bar, a toolbar, an AppCompatEditText input
 * and a TextView under a LinearLayout root. Either inflate overload loads R.layout.activity_text
 * and hands the root to bind, which finds appbar, etInPut, toolbar and tvChar by ID in that order.
 * A missing view stops bind with a NullPointerException naming that ID, so any binding it returns
 * has all four references set.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText etInPut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChar;

  private ActivityTextBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatEditText etInPut, @NonNull Toolbar toolbar, @NonNull TextView tvChar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etInPut = etInPut;
    this.toolbar = toolbar;
    this.tvChar = tvChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etInPut;
      AppCompatEditText etInPut = rootView.findViewById(id);
      if (etInPut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChar;
      TextView tvChar = rootView.findViewById(id);
      if (tvChar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type that getRoot() returns.
      return new ActivityTextBinding((LinearLayout) rootView, appbar, etInPut, toolbar, tvChar);
    }
    // Reached only through a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
