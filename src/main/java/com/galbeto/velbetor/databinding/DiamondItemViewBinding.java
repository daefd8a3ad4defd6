/*
 * Binds the diamond_item_view layout, a LinearLayout root holding a nested LinearLayout with id
 * card_view and two AppCompatTextViews for diamond and price. The inflate overloads create the
 * tree and call bind, which looks up card_view, diamond and price in turn and returns a binding or
 * throws naming the first one missing.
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

public final class DiamondItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a plain LinearLayout, matching the type used in the lookup for card_view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final AppCompatTextView diamond;

  @NonNull
  public final AppCompatTextView price;

  private DiamondItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull AppCompatTextView diamond, @NonNull AppCompatTextView price) {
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
  public static DiamondItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diamond_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondItemViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.diamond;
      // findViewById is generic, so the result is cast to AppCompatTextView on assignment; a view
      // with this id of another type throws ClassCastException here.
      AppCompatTextView diamond = rootView.findViewById(id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new DiamondItemViewBinding((LinearLayout) rootView, cardView, diamond, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
