/*
 * Holds the views of the payment method dialog: two radio buttons, a radio group, an inner
 * LinearLayout and two text views. inflate builds the tree from the layout and passes it to bind,
 * which finds the six children in a fixed order and either constructs the binding or throws naming
 * the first ID not found. There are two LinearLayout references: rootLayout is the tree root
 * returned by getRoot, while the public rootView field is a separate view located by its ID.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class PaymentDialogLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reachable only through getRoot; it is
   * distinct from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RadioButton rbGooglePlay;

  @NonNull
  public final RadioButton rbPayPal;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Found by the ID named rootView, not the tree root; use getRoot for the outermost view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvSelect;

  private PaymentDialogLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RadioButton rbGooglePlay, @NonNull RadioButton rbPayPal,
      @NonNull RadioGroup rgGroup, @NonNull LinearLayout rootView, @NonNull TextView tvProceed,
      @NonNull TextView tvSelect) {
    this.rootLayout = rootLayout;
    this.rbGooglePlay = rbGooglePlay;
    this.rbPayPal = rbPayPal;
    this.rgGroup = rgGroup;
    this.rootView = rootView;
    this.tvProceed = tvProceed;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts, while parent still
    // provides layout parameters; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.payment_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rbGooglePlay;
      RadioButton rbGooglePlay = rootView.findViewById(id);
      if (rbGooglePlay == null) {
        break missingId;
      }

      id = R.id.rbPayPal;
      RadioButton rbPayPal = rootView.findViewById(id);
      if (rbPayPal == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      // Held in rootView2 because the parameter already uses the name rootView.
      id = R.id.rootView;
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = rootView.findViewById(id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when all
      // six children were found.
      return new PaymentDialogLayoutBinding((LinearLayout) rootView, rbGooglePlay, rbPayPal,
          rgGroup, rootView2, tvProceed, tvSelect);
    }
    // id holds the last ID assigned, which is the one whose lookup failed; for example, a missing
    // tvProceed skips the tvSelect search and reports tvProceed's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
