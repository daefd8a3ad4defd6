/*
 * Binds one chat message row from R.layout.chat_adapter_layout, exposing two image views, two
 * nested LinearLayouts and the message and time text views. inflate creates the row and delegates
 * to bind, which resolves the six views by id in a fixed order and fails fast on the first absent
 * one. Adapter code can then use the fields without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ChatAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ChatAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGifts,
      @NonNull ImageView ivImage, @NonNull LinearLayout llMessage, @NonNull LinearLayout llmain,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGifts = ivGifts;
    this.ivImage = ivImage;
    this.llMessage = llMessage;
    this.llmain = llmain;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, because an attaching inflate
    // would return the parent instead of the row root that bind casts.
    View root = inflater.inflate(R.layout.chat_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written into the shared variable before its lookup, so after a break it still
      // holds the id that failed; for example, a missing llMessage leaves id as R.id.llMessage
      // even though ivGifts and ivImage were found.
      id = R.id.ivGifts;
      ImageView ivGifts = rootView.findViewById(id);
      if (ivGifts == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llmain;
      LinearLayout llmain = rootView.findViewById(id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise, before the constructor runs.
      return new ChatAdapterLayoutBinding((LinearLayout) rootView, ivGifts, ivImage, llMessage,
          llmain, tvMessage, tvTime);
    }
    // The full name looks like com.galbeto.velbetor:id/tvTime. This call runs only after a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
