/*
 * Holds the views of the purchase subscription popup: a CardView root containing a header, a
 * middle card, two images and eight text views. Callers get an instance from inflate, which builds
 * the tree and calls bind, or from bind on a tree that is already inflated. bind searches the
 * twelve children one by one in field order and either builds the binding or throws with the
 * resource name of the first ID not found, so a partial binding is never returned. All fields are
 * final, so the held views can be used directly but not replaced.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class PurchaseSubscribitionPopupLayoutBinding implements ViewBinding {
  /**
   * The outermost CardView of the layout, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * A CardView nested inside the root, separate from the root card.
   */
  @NonNull
  public final CardView clMiddle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvVelbetor;

  @NonNull
  public final AppCompatTextView tvPurchase;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvText3;

  @NonNull
  public final AppCompatTextView tvText4;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null.
   */
  private PurchaseSubscribitionPopupLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull CardView clMiddle,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvVelbetor, @NonNull AppCompatTextView tvPurchase,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvText1,
      @NonNull AppCompatTextView tvText2, @NonNull AppCompatTextView tvText3,
      @NonNull AppCompatTextView tvText4, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clMiddle = clMiddle;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvVelbetor = tvVelbetor;
    this.tvPurchase = tvPurchase;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSubscribitionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSubscribitionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root that bind casts; with true the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.purchase_subscribition_popup_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSubscribitionPopupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clMiddle;
      CardView clMiddle = rootView.findViewById(id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvVelbetor;
      AppCompatTextView tvVelbetor = rootView.findViewById(id);
      if (tvVelbetor == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      AppCompatTextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText1;
      AppCompatTextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      AppCompatTextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      AppCompatTextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      AppCompatTextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new PurchaseSubscribitionPopupLayoutBinding((CardView) rootView, clHeader, clMiddle,
          ivClose, ivLogo, tvVelbetor, tvPurchase, tvText, tvText1, tvText2, tvText3, tvText4,
          tvWelcome);
    }
    // For example, if tvText2 is absent, the lookups of tvText3, tvText4 and tvWelcome are skipped
    // and the message carries tvText2's resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
