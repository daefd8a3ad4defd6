/*
 * Binds the VIP screen layout's app bar, toolbar and text view to typed fields, and exposes the
 * root RelativeLayout both through getRoot and as rootLayout. Inflation goes through the
 * three-argument inflate into bind. bind checks appbar, toolbar and tvBecomeVip in that order and
 * throws on the first one missing.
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

public final class VipScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is the same object as rootView, because bind takes it from a cast of the root instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomeVip;

  private VipScreenLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar,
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
  public static VipScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view is added only once, by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vip_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // This cast needs no null check, but it throws ClassCastException if the root is some other
      // type, before toolbar is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomeVip;
      TextView tvBecomeVip = rootView.findViewById(id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      return new VipScreenLayoutBinding((RelativeLayout) rootView, appbar, rootLayout, toolbar,
          tvBecomeVip);
    }
    // Reached only through a break, when id names the view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
