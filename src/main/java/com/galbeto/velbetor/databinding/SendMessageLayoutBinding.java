/*
 * Holds typed references to the views of the send_message_layout resource: a CardView root
 * containing a divider, a message edit field and four text views. Callers get an instance in one
 * of two ways. They can inflate the layout through either inflate overload, both of which end in
 * bind, or they can call bind on a view tree inflated elsewhere. bind looks up each child by ID in
 * a fixed order and builds the binding only when all six are present, so every public field of an
 * existing instance is non-null.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class SendMessageLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is kept private, so callers reach the tree only through getRoot
   * or the child fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTextWriteMessage;

  @NonNull
  public final TextView tvTextsendMessage;

  private SendMessageLayoutBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull AppCompatEditText etMessage, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvTextWriteMessage, @NonNull TextView tvTextsendMessage) {
    this.rootView = rootView;
    this.divider = divider;
    this.etMessage = etMessage;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvTextWriteMessage = tvTextWriteMessage;
    this.tvTextsendMessage = tvTextsendMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the call returns the layout's own root that bind
    // expects. A non-null parent is still passed so the inflater can build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.send_message_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTextWriteMessage;
      TextView tvTextWriteMessage = rootView.findViewById(id);
      if (tvTextWriteMessage == null) {
        break missingId;
      }

      id = R.id.tvTextsendMessage;
      TextView tvTextsendMessage = rootView.findViewById(id);
      if (tvTextsendMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Any other root type fails here with
      // ClassCastException, and only after all six lookups have succeeded.
      return new SendMessageLayoutBinding((CardView) rootView, divider, etMessage, tvCancel, tvSend,
          tvTextWriteMessage, tvTextsendMessage);
    }
    // id still holds the ID of the lookup that failed. For example, if etMessage is absent, the
    // exception names that resource, and tvCancel and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
