/*
 * Binds the e_help_one layout, whose FrameLayout root holds a background image view and three
 * LinearLayouts. Both inflate overloads funnel into bind, which looks up first, ivBackground,
 * second and third in that order. It throws on the first one that is absent, so a fully built
 * binding holds all four.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class EHelpOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout third;

  /**
   * Only reached from bind after every lookup has succeeded.
   */
  private EHelpOneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout first,
      @NonNull ImageView ivBackground, @NonNull LinearLayout second, @NonNull LinearLayout third) {
    this.rootView = rootView;
    this.first = first;
    this.ivBackground = ivBackground;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EHelpOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EHelpOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided here rather than by the inflater. attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.e_help_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EHelpOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.first;
      LinearLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new EHelpOneBinding((FrameLayout) rootView, first, ivBackground, second, third);
    }
    // For example, if second is missing, id is R.id.second here, and the already found first and
    // ivBackground are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
