/*
 * Binds R.layout.checkable_card_view, giving typed access to its header, price, per-month and day
 * text views. The root LinearLayout doubles as cardLayout, so callers can reach the whole card
 * through either field. bind checks the five text views in order and throws on the first missing
 * id; inflate builds the layout before delegating to it.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class CheckableCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final TextView tvPrice;

  private CheckableCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView tvDays, @NonNull TextView tvDaysText,
      @NonNull TextView tvHeader, @NonNull TextView tvPerMonth, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.tvDays = tvDays;
    this.tvDaysText = tvDaysText;
    this.tvHeader = tvHeader;
    this.tvPerMonth = tvPerMonth;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the card is returned detached, and adding it to a parent is left
    // to the caller.
    View root = inflater.inflate(R.layout.checkable_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id check, so a root of another type throws ClassCastException
      // rather than the missing-view exception below.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.tvDays;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDaysText;
      TextView tvDaysText = rootView.findViewById(id);
      if (tvDaysText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPerMonth;
      TextView tvPerMonth = rootView.findViewById(id);
      if (tvPerMonth == null) {
        break missingId;
      }

      // tvPrice is checked last; if it alone is missing, the four earlier lookups all succeed and
      // the message names tvPrice.
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CheckableCardViewBinding((LinearLayout) rootView, cardLayout, tvDays, tvDaysText,
          tvHeader, tvPerMonth, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
