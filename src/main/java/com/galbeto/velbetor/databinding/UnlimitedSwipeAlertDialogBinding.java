/*
 * Holds the views of unlimited_swipe_alert_dialog: a CardView root with three text views,
 * tvMessage, tvTime and tvUnlimited. inflate produces the tree unattached, optionally adds it to
 * parent, and hands the root to bind. bind looks up the three children in that order. It builds
 * the binding only when all three exist, and otherwise throws with the resource name of the first
 * missing one.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class UnlimitedSwipeAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnlimited;

  private UnlimitedSwipeAlertDialogBinding(@NonNull CardView rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlimitedSwipeAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimitedSwipeAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind always receives the inflated CardView, not parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.unlimited_swipe_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimitedSwipeAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several children are missing the report always names tvMessage
      // ahead of tvTime and tvUnlimited.
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = rootView.findViewById(id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The CardView cast runs last, after all three lookups succeed. A root of a different type
      // fails here with ClassCastException.
      return new UnlimitedSwipeAlertDialogBinding((CardView) rootView, tvMessage, tvTime,
          tvUnlimited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
