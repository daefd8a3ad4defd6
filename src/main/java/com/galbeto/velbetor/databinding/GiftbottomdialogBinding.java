/*
 * Binds the giftbottomdialog layout: a ConstraintLayout root holding two MaterialButtons, a
 * LinearLayout and a RecyclerView. inflate creates the tree and hands its root to bind. bind
 * resolves the four children in a fixed order and builds the binding only if all are present;
 * otherwise it throws with the name of the first missing ID.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.button.MaterialButton;

public final class GiftbottomdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton diamondCount;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final MaterialButton recharge;

  @NonNull
  public final RecyclerView recyclerview;

  private GiftbottomdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton diamondCount, @NonNull LinearLayout linearParent,
      @NonNull MaterialButton recharge, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.diamondCount = diamondCount;
    this.linearParent = linearParent;
    this.recharge = recharge;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftbottomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftbottomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attachToParent is true, so the returned view is the
    // layout root rather than parent. parent only supplies layout params.
    View root = inflater.inflate(R.layout.giftbottomdialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftbottomdialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried. The return inside the
    // block is the only successful exit.
    missingId: {
      // R.id.diamond_count also names a TextView in LivesessionuserprofileBinding. The search is
      // scoped to this root, and the MaterialButton type comes from this layout.
      id = R.id.diamond_count;
      MaterialButton diamondCount = rootView.findViewById(id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.linear_parent;
      LinearLayout linearParent = rootView.findViewById(id);
      if (linearParent == null) {
        break missingId;
      }

      id = R.id.recharge;
      MaterialButton recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new GiftbottomdialogBinding((ConstraintLayout) rootView, diamondCount, linearParent,
          recharge, recyclerview);
    }
    // Example: if recharge is absent but diamond_count and linear_parent are found, id still holds
    // R.id.recharge and the message names recharge. recyclerview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
