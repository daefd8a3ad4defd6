/*
 * Gives typed access to the fragment_meet_my_match layout: a CardStackView container, an empty
 * LinearLayout, four ImageViews and an options LinearLayout under a FrameLayout root. inflate
 * builds the tree and passes it to bind, which looks up all seven children in a fixed order. The
 * instance is built only when every lookup succeeds, and otherwise a NullPointerException names
 * the first missing id. All seven fields are children found by id, and none is the root itself.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentMeetMyMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackView container;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivChats;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout options;

  private FragmentMeetMyMatchBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackView container, @NonNull LinearLayout empty, @NonNull ImageView ivChats,
      @NonNull ImageView ivDislike, @NonNull ImageView ivGiftCard, @NonNull ImageView ivLike,
      @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.container = container;
    this.empty = empty;
    this.ivChats = ivChats;
    this.ivDislike = ivDislike;
    this.ivGiftCard = ivGiftCard;
    this.ivLike = ivLike;
    this.options = options;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetMyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_meet_my_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetMyMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from container through options. If ivDislike and ivGiftCard are both missing,
    // the break happens at ivDislike, so only that name is reported and ivGiftCard is never
    // checked.
    missingId: {
      id = R.id.container;
      // The assignment casts the found view to CardStackView, so a view of another type under this
      // id throws ClassCastException instead of taking the missing-view path.
      CardStackView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivChats;
      ImageView ivChats = rootView.findViewById(id);
      if (ivChats == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivGiftCard;
      ImageView ivGiftCard = rootView.findViewById(id);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentMeetMyMatchBinding((FrameLayout) rootView, container, empty, ivChats,
          ivDislike, ivGiftCard, ivLike, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
