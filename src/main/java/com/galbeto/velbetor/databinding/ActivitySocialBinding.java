/*
 * Binds the social screen layout, an app bar with a toolbar and a WebView under a RelativeLayout
 * root, to typed references. inflate loads R.layout.activity_social without attaching through the
 * inflater, optionally adds the root to parent, and passes it to bind. bind looks up appbar,
 * toolbar and webview by ID, throwing on the first one missing, and uses the root both as
 * getRoot() and as rlMain.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivitySocialBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout rlMain, @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters while still
    // returning the root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // rlMain is the root view itself; the cast throws ClassCastException if the layout's top
      // element is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivitySocialBinding((RelativeLayout) rootView, appbar, rlMain, toolbar, webview);
    }
    // id holds the first ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
