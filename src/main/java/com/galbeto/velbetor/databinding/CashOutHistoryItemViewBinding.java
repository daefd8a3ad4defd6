/*
 * Wraps one inflated cash-out history row and gives typed, non-null access to its two text views.
 * Callers create it through inflate, which builds the row from R.layout.cash_out_history_item_view
 * and hands it to bind, or they call bind directly on a row they already have. bind resolves every
 * view once, so later field access needs no lookup.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class CashOutHistoryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCAshOutAmount;

  @NonNull
  public final AppCompatTextView tvcashoutText;

  private CashOutHistoryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCAshOutAmount, @NonNull AppCompatTextView tvcashoutText) {
    this.rootView = rootView;
    this.tvCAshOutAmount = tvCAshOutAmount;
    this.tvcashoutText = tvcashoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cash_out_history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutHistoryItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCAshOutAmount;
      AppCompatTextView tvCAshOutAmount = rootView.findViewById(id);
      if (tvCAshOutAmount == null) {
        break missingId;
      }

      id = R.id.tvcashoutText;
      AppCompatTextView tvcashoutText = rootView.findViewById(id);
      if (tvcashoutText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the row's
      // root is not a LinearLayout.
      return new CashOutHistoryItemViewBinding((LinearLayout) rootView, tvCAshOutAmount,
          tvcashoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
