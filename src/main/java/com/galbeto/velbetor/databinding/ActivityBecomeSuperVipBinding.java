/*
 * Holds typed references to the views of the activity_become_super_vip layout so callers need no
 * repeated lookups. Either inflate overload creates the view tree and passes it to bind, which
 * looks up each required child, stops at the first one it cannot find, and otherwise builds the
 * final holder. bind can also be called directly on a tree that is already inflated.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBecomeSuperVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomeVip;

  private ActivityBecomeSuperVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomeVip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvBecomeVip = tvBecomeVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeSuperVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeSuperVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters for the root;
    // attachment is done by hand afterwards, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_become_super_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeSuperVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view; with no toolbar in the tree, for example, the message ends in
    // the resource name of R.id.toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // Not searched for: this is the root itself, so rootLayout and getRoot() return the same
      // object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomeVip;
      TextView tvBecomeVip = (TextView) rootView.findViewById(id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      return new ActivityBecomeSuperVipBinding((RelativeLayout) rootView, appbar, rootLayout,
          toolbar, tvBecomeVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
