/*
 * Gives typed access to the sticker_pick_dialog_layout views: a LinearLayout root holding a
 * RecyclerView and a select text view. Both inflate overloads inflate the layout unattached and
 * then run bind. bind resolves the two children in order and throws, naming the first one it
 * cannot find. When both are present, the binding is built with all fields set.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class StickerPickDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelect;

  private StickerPickDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPickDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPickDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the inflater returns the layout
    // root. Attaching is done afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sticker_pick_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPickDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // recyclerView is checked first, so if both children are missing the exception names
      // recyclerView and tvSelect is never searched for.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException here
      // even though both children were found.
      return new StickerPickDialogLayoutBinding((LinearLayout) rootView, recyclerView, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
