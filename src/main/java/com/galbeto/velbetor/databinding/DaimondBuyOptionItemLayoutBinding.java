/*
 * Binds the daimond_buy_option_item_layout layout, a LinearLayout root containing a
 * MaterialCardView (cardView) and two MaterialTextViews (diamond and price). The inflate overloads
 * create the tree from the layout resource, optionally add it to a parent, and then delegate to
 * bind. bind resolves the three ids in a fixed order and stops at the first one that is absent, so
 * only that one is reported.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DaimondBuyOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView diamond;

  @NonNull
  public final MaterialTextView price;

  private DaimondBuyOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView diamond,
      @NonNull MaterialTextView price) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.diamond = diamond;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaimondBuyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaimondBuyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at this point; adding the view as a
    // child is left to the check below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.daimond_buy_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaimondBuyOptionItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.diamond;
      MaterialTextView diamond = rootView.findViewById(id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new DaimondBuyOptionItemLayoutBinding((LinearLayout) rootView, cardView, diamond,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
