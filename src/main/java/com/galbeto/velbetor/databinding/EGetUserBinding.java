/*
 * Wraps the e_get_user layout: inflate reads the layout resource into a view tree and passes the
 * root to bind. bind looks up seven child views by ID and stores them, with the LinearLayout root,
 * in final public fields. The lookup order is card_view, city, img, ivMessage, ivVideoCall, name,
 * status, and the first absent one stops binding with an exception naming it. The constructor sets
 * every field at once, so a binding either holds all seven views or is never created.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class EGetUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView status;

  /**
   * Private; bind calls it only once all seven lookups have returned non-null views, so no field
   * is left null.
   */
  private EGetUserBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView city, @NonNull ImageView img, @NonNull ImageView ivMessage,
      @NonNull ImageView ivVideoCall, @NonNull TextView name, @NonNull ImageView status) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.city = city;
    this.img = img;
    this.ivMessage = ivMessage;
    this.ivVideoCall = ivVideoCall;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EGetUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EGetUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while inflating with attach false lets the root take layout params from it.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.e_get_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EGetUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The label lets any failed lookup jump past the constructor call with id still holding the ID
    // just tried. For example, if ivMessage is absent, id is R.id.ivMessage and the card view,
    // city and img already found are dropped.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = rootView.findViewById(id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even after all lookups pass.
      return new EGetUserBinding((LinearLayout) rootView, cardView, city, img, ivMessage,
          ivVideoCall, name, status);
    }
    // The failed ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
