/*
 * Wraps the left overlay layout, a CardView with no child views bound, so the binding only exposes
 * its root. The inflate overloads create the view and pass it to bind, which checks for null and
 * casts.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import java.util.Objects;

public final class OverlayLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private OverlayLeftBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.overlay_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLeftBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is what turns a null root into a
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Any CardView root is accepted; a view of another type fails here with ClassCastException.
    return new OverlayLeftBinding((CardView) rootView);
  }
}
