/*
 * Maps the activity_cash_out layout onto typed fields under a ConstraintLayout root. Creation runs
 * from inflate to bind. bind checks seven ids in order, and for the toolbarLayout id it passes the
 * found view to ToolbarLayoutBinding.bind, so that field holds a nested binding rather than a raw
 * view. Any missing id stops the lookups and produces a NullPointerException that names it.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFaq;

  @NonNull
  public final AppCompatTextView btnHistory;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Holds the result of ToolbarLayoutBinding.bind on the view found under R.id.toolbarLayout, not
   * that view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCash;

  @NonNull
  public final AppCompatTextView tvCashOut;

  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFaq, @NonNull AppCompatTextView btnHistory,
      @NonNull AppCompatButton btnRedeem, @NonNull RelativeLayout parentLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AppCompatTextView tvCash,
      @NonNull AppCompatTextView tvCashOut) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.btnRedeem = btnRedeem;
    this.parentLayout = parentLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCash = tvCash;
    this.tvCashOut = tvCashOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; attachment happens through
    // addView afterwards, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_faq;
      AppCompatTextView btnFaq = (AppCompatTextView) rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_history;
      AppCompatTextView btnHistory = (AppCompatTextView) rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      AppCompatButton btnRedeem = (AppCompatButton) rootView.findViewById(id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The included view is fetched untyped because only its presence is checked here; it is
      // handed to ToolbarLayoutBinding.bind before the remaining two lookups run.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tv_cash;
      AppCompatTextView tvCash = (AppCompatTextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      // If this last lookup fails, id still holds R.id.tvCashOut, so the message names tvCashOut
      // even though the six earlier views were found.
      id = R.id.tvCashOut;
      AppCompatTextView tvCashOut = (AppCompatTextView) rootView.findViewById(id);
      if (tvCashOut == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type gives ClassCastException instead of the missing-view error.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, btnFaq, btnHistory, btnRedeem,
          parentLayout, binding_toolbarLayout, tvCash, tvCashOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
