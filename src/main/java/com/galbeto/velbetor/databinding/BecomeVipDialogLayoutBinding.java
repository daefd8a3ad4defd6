/*
 * Binds a CardView-rooted layout with a message TextView and a second TextView, tvok. Either
 * inflate overload produces the tree and calls bind. bind resolves tvMessage and then tvok, and
 * builds the binding only if both exist.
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

public final class BecomeVipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvok;

  private BecomeVipDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvok) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvok = tvok;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BecomeVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BecomeVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.become_vip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BecomeVipDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // tvMessage is checked before tvok, so when both are absent the exception names tvMessage.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvok;
      TextView tvok = rootView.findViewById(id);
      if (tvok == null) {
        break missingId;
      }

      // ClassCastException results if the root of the inflated or passed view is not a CardView.
      return new BecomeVipDialogLayoutBinding((CardView) rootView, tvMessage, tvok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
