/*
 * Binds one VIP membership card layout to typed, non-null fields for its root and five text views.
 * Both inflate methods end in bind, and callers can also pass an already inflated root to bind
 * directly. bind looks up each child in a fixed order and throws on the first one that is absent,
 * so a returned instance always has every field set.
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

public final class VipMembershipAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does not look this up by id; it casts the root itself, so cardLayout and rootView are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvDaysText;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvPerMonth;

  @NonNull
  public final AppCompatTextView tvPrice;

  private VipMembershipAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull AppCompatTextView tvDays,
      @NonNull AppCompatTextView tvDaysText, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvPerMonth, @NonNull AppCompatTextView tvPrice) {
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
  public static VipMembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMembershipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, so parent only supplies layout
    // params here; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vip_membership_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMembershipAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was searched
    // for, which skips the return and reaches the throw.
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout cardLayout = (LinearLayout) rootView;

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

      id = R.id.tvPerMonth;
      AppCompatTextView tvPerMonth = rootView.findViewById(id);
      if (tvPerMonth == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new VipMembershipAdapterLayoutBinding((LinearLayout) rootView, cardLayout, tvDays,
          tvDaysText, tvHeader, tvPerMonth, tvPrice);
    }
    // The id is turned into its resource name so that, for example, a missing tvPrice is reported
    // by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
