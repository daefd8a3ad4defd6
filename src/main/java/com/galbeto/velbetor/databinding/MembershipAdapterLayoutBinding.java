/*
 * Wraps the membership list-item layout, whose root is a CardView, and holds direct references to
 * its arrow container and three text views. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or hand an existing view to bind directly. bind looks
 * each child up by id once, so later code reads the fields instead of searching the view tree
 * again. A missing child stops binding with a NullPointerException naming that id.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class MembershipAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself to fill both fields.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llarrow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  private MembershipAdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llarrow, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llarrow = llarrow;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the parent's layout params for the root
    // while letting the caller decide on attachment; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.membership_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipAdapterLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a CardView fails with ClassCastException before any
    // child lookup runs.
    CardView cvMain = (CardView) rootView;

    // id always holds the last id looked up, so after a break it names the first missing child in
    // lookup order; e.g. if both tvPrice and tvTitle are absent, only tvPrice is reported.
    int id;
    missingId: {
      id = R.id.llarrow;
      LinearLayout llarrow = rootView.findViewById(id);
      if (llarrow == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      return new MembershipAdapterLayoutBinding((CardView) rootView, cvMain, llarrow, tvPrice,
          tvTitle, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
