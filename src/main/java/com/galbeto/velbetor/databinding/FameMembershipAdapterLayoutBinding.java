/*
 * Binds fame_membership_adapter_layout, whose root is a CardView holding a second CardView,
 * cvMiddle, and five AppCompatTextViews. inflate builds the tree and gives its root to bind. bind
 * checks cvMiddle, tvBuy, tvDays, tvDaysText, tvHeader and tvPrice in that order and throws on the
 * first absent one. The root and cvMiddle are held in separate fields; getRoot returns the root,
 * not cvMiddle.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class FameMembershipAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMiddle;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDaysText;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private; bind reaches it only when all six lookups returned views, so every field is non-null.
   */
  private FameMembershipAdapterLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cvMiddle, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvDays, @NonNull AppCompatTextView tvDaysText,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.cvMiddle = cvMiddle;
    this.tvBuy = tvBuy;
    this.tvDays = tvDays;
    this.tvDaysText = tvDaysText;
    this.tvHeader = tvHeader;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FameMembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FameMembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. A true attachToParent adds it to parent afterwards
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fame_membership_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FameMembershipAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Six lookups come before construction, so a layout missing only tvPrice still runs the first
    // five before failing.
    missingId: {
      id = R.id.cvMiddle;
      CardView cvMiddle = rootView.findViewById(id);
      if (cvMiddle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDays;
      AppCompatTextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDaysText;
      AppCompatTextView tvDaysText = rootView.findViewById(id);
      if (tvDaysText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; otherwise ClassCastException is
      // thrown.
      return new FameMembershipAdapterLayoutBinding((CardView) rootView, cvMiddle, tvBuy, tvDays,
          tvDaysText, tvHeader, tvPrice);
    }
    // id holds whichever of the six IDs failed last, and its resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
