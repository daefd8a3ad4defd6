/*
 * Binds one row of the refill credit list: a LinearLayout root with a radio button and two text
 * views. inflate creates the row and passes it to bind. bind takes the root itself as llMain,
 * looks up the three children, and throws with the resource name of the first one missing. Because
 * llMain is the root, getRoot and llMain return the same object.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class RefillCreditAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rvCheck;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvPayment;

  private RefillCreditAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull RadioButton rvCheck, @NonNull TextView tvCredits,
      @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvCheck = rvCheck;
    this.tvCredits = tvCredits;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillCreditAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillCreditAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the row layout parameters for that parent without adding
    // it, and keeps the returned view as the row root.
    View root = inflater.inflate(R.layout.refill_credit_adapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillCreditAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // llMain is the root cast, not a lookup, so it cannot be missing; a root of another type
      // throws ClassCastException here before any ID is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rvCheck;
      RadioButton rvCheck = rootView.findViewById(id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = rootView.findViewById(id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      return new RefillCreditAdapterLayoutBinding((LinearLayout) rootView, llMain, rvCheck,
          tvCredits, tvPayment);
    }
    // Since llMain has no lookup, the name reported here can only be that of rvCheck, tvCredits or
    // tvPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
