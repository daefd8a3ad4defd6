/*
 * Wraps one inflated payment-dialog row and exposes its icon and text views as fields, so callers
 * can use them without repeated lookups. An instance comes from inflate, which builds the view
 * tree and hands it to bind, or from bind called directly on an existing tree. bind either returns
 * a complete binding or throws naming the first required child that is absent. The root
 * LinearLayout also serves as the rlCar field.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class PaymentDialogAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rlCar;

  @NonNull
  public final TextView textView;

  private PaymentDialogAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rlCar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlCar = rlCar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; with true the
    // inflater would return the parent instead. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.payment_dialog_adapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlCar is the root itself rather than a looked-up child, so it cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlCar = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PaymentDialogAdapterLayoutBinding((LinearLayout) rootView, ivIcon, rlCar,
          textView);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
