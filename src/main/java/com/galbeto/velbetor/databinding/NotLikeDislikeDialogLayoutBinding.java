/*
 * Binds a dialog layout with a CardView root, a message text view and a second text view. The
 * inflate overloads create the view and pass it to bind, which finds both text views once by id
 * and stores them in public fields. A missing one stops binding with a NullPointerException naming
 * its id, and the root is cast to CardView only after both are found.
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

public final class NotLikeDislikeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvok;

  private NotLikeDislikeDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvok) {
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
  public static NotLikeDislikeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a standalone root with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotLikeDislikeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.not_like_dislike_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLikeDislikeDialogLayoutBinding bind(@NonNull View rootView) {
    // tvMessage is searched first, so if both text views are missing the exception names
    // tvMessage.
    int id;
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

      return new NotLikeDislikeDialogLayoutBinding((CardView) rootView, tvMessage, tvok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
