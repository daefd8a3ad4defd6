/*
 * Holds the views of the selection dialog: a FrameLayout root with two circular profile images
 * from the circleimageview library, two LinearLayout containers and seven text views. inflate
 * builds the tree from the layout and passes it to bind, and bind can also be called on a tree
 * that is already inflated. bind searches the eleven children in field order and, on the first
 * null, throws with that view's resource name, so a returned binding has every field set.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectionDialogLayoutBinding implements ViewBinding {
  /**
   * The root FrameLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the ID id_profile_one; the ID and the field name differ only in form.
   */
  @NonNull
  public final CircleImageView idProfileOne;

  @NonNull
  public final CircleImageView idProfileTwo;

  @NonNull
  public final LinearLayout llKeepSurfing;

  @NonNull
  public final LinearLayout llStartConversation;

  @NonNull
  public final TextView tvBGOne;

  @NonNull
  public final TextView tvBGTwo;

  @NonNull
  public final TextView tvEachOther;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvKeepSurfing;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartConversation;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private SelectionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView idProfileOne, @NonNull CircleImageView idProfileTwo,
      @NonNull LinearLayout llKeepSurfing, @NonNull LinearLayout llStartConversation,
      @NonNull TextView tvBGOne, @NonNull TextView tvBGTwo, @NonNull TextView tvEachOther,
      @NonNull TextView tvExplore, @NonNull TextView tvKeepSurfing, @NonNull TextView tvSkip,
      @NonNull TextView tvStartConversation) {
    this.rootView = rootView;
    this.idProfileOne = idProfileOne;
    this.idProfileTwo = idProfileTwo;
    this.llKeepSurfing = llKeepSurfing;
    this.llStartConversation = llStartConversation;
    this.tvBGOne = tvBGOne;
    this.tvBGTwo = tvBGTwo;
    this.tvEachOther = tvEachOther;
    this.tvExplore = tvExplore;
    this.tvKeepSurfing = tvKeepSurfing;
    this.tvSkip = tvSkip;
    this.tvStartConversation = tvStartConversation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.selection_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found.
      id = R.id.id_profile_one;
      CircleImageView idProfileOne = rootView.findViewById(id);
      if (idProfileOne == null) {
        break missingId;
      }

      id = R.id.id_profile_two;
      CircleImageView idProfileTwo = rootView.findViewById(id);
      if (idProfileTwo == null) {
        break missingId;
      }

      id = R.id.llKeepSurfing;
      LinearLayout llKeepSurfing = rootView.findViewById(id);
      if (llKeepSurfing == null) {
        break missingId;
      }

      id = R.id.llStartConversation;
      LinearLayout llStartConversation = rootView.findViewById(id);
      if (llStartConversation == null) {
        break missingId;
      }

      id = R.id.tvBGOne;
      TextView tvBGOne = rootView.findViewById(id);
      if (tvBGOne == null) {
        break missingId;
      }

      id = R.id.tvBGTwo;
      TextView tvBGTwo = rootView.findViewById(id);
      if (tvBGTwo == null) {
        break missingId;
      }

      id = R.id.tvEachOther;
      TextView tvEachOther = rootView.findViewById(id);
      if (tvEachOther == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvKeepSurfing;
      TextView tvKeepSurfing = rootView.findViewById(id);
      if (tvKeepSurfing == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStartConversation;
      TextView tvStartConversation = rootView.findViewById(id);
      if (tvStartConversation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SelectionDialogLayoutBinding((FrameLayout) rootView, idProfileOne, idProfileTwo,
          llKeepSurfing, llStartConversation, tvBGOne, tvBGTwo, tvEachOther, tvExplore,
          tvKeepSurfing, tvSkip, tvStartConversation);
    }
    // For example, a missing tvSkip skips the tvStartConversation lookup, and the message reports
    // tvSkip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
