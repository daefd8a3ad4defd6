/*
 * Binds a CardView-rooted layout with an unblock TextView, a circular image, an arrow LinearLayout
 * and three further TextViews. Inflation goes through bind, which checks the six children by ID in
 * field order and aliases the root as cvMain. The binding therefore exposes the same CardView
 * through both getRoot and cvMain.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlockUserAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btUnblock;

  /**
   * Same object as the root, not a child, so there is no lookup for it.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivUserImages;

  @NonNull
  public final LinearLayout llarrow;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  private BlockUserAdapterLayoutBinding(@NonNull CardView rootView, @NonNull TextView btUnblock,
      @NonNull CardView cvMain, @NonNull CircleImageView ivUserImages,
      @NonNull LinearLayout llarrow, @NonNull TextView tvBloodGroup, @NonNull TextView tvCity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btUnblock = btUnblock;
    this.cvMain = cvMain;
    this.ivUserImages = ivUserImages;
    this.llarrow = llarrow;
    this.tvBloodGroup = tvBloodGroup;
    this.tvCity = tvCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so the CardView root
    // is what bind receives; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.block_user_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btUnblock;
      TextView btUnblock = rootView.findViewById(id);
      if (btUnblock == null) {
        break missingId;
      }

      // cvMain comes from a cast rather than findViewById, so it can never be reported missing; a
      // root that is not a CardView throws ClassCastException here, after btUnblock was found and
      // before the later lookups run.
      CardView cvMain = (CardView) rootView;

      id = R.id.ivUserImages;
      CircleImageView ivUserImages = rootView.findViewById(id);
      if (ivUserImages == null) {
        break missingId;
      }

      id = R.id.llarrow;
      LinearLayout llarrow = rootView.findViewById(id);
      if (llarrow == null) {
        break missingId;
      }

      id = R.id.tvBloodGroup;
      TextView tvBloodGroup = rootView.findViewById(id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means all six children were found; with tvCity
      // missing, for example, the block exits at the check above with id equal to R.id.tvCity.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new BlockUserAdapterLayoutBinding((CardView) rootView, btUnblock, cvMain, ivUserImages,
          llarrow, tvBloodGroup, tvCity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
