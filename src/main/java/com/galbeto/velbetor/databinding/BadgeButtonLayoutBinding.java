/*
 * Binds a badge-style button layout: a RelativeLayout root holding an icon ImageView and a
 * TextView. inflate builds the view tree and passes it to bind. bind looks both children up by ID,
 * icon first, and only then constructs the binding, whose final references stay tied to the one
 * tree it was bound to.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class BadgeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeIconButton;

  @NonNull
  public final TextView badgeTextView;

  private BadgeButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeIconButton, @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeIconButton = badgeIconButton;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here and honoured by addView below, so the returned root
    // is the RelativeLayout, not parent.
    View root = inflater.inflate(R.layout.badge_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Example: if the icon exists but badge_textView does not, the second check breaks with id set
    // to R.id.badge_textView, and that name goes into the exception.
    missingId: {
      id = R.id.badge_icon_button;
      ImageView badgeIconButton = rootView.findViewById(id);
      if (badgeIconButton == null) {
        break missingId;
      }

      id = R.id.badge_textView;
      TextView badgeTextView = rootView.findViewById(id);
      if (badgeTextView == null) {
        break missingId;
      }

      return new BadgeButtonLayoutBinding((RelativeLayout) rootView, badgeIconButton,
          badgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
