/*
 * Binds a chat list row from R.layout.chat_list_adapter_layout: a CardView root holding a circular
 * user image, an arrow container, a badge text and three detail texts. inflate produces the card,
 * and bind resolves the five child views by id while taking the card itself straight from the
 * root. The resulting binding exposes every child as a non-null public field for the adapter to
 * fill.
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

public final class ChatListAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView; bind sets both from the root.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivUserImages;

  @NonNull
  public final LinearLayout llarrow;

  @NonNull
  public final TextView tvBadage;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  private ChatListAdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull CircleImageView ivUserImages, @NonNull LinearLayout llarrow,
      @NonNull TextView tvBadage, @NonNull TextView tvBloodGroup, @NonNull TextView tvCity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivUserImages = ivUserImages;
    this.llarrow = llarrow;
    this.tvBadage = tvBadage;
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
  public static ChatListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card but is not attached here; addView below does
    // that only when asked.
    View root = inflater.inflate(R.layout.chat_list_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is done for cvMain because the card is the root, so this step cannot break out;
      // a root that is not a CardView throws ClassCastException before any id is checked.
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

      id = R.id.tvBadage;
      TextView tvBadage = rootView.findViewById(id);
      if (tvBadage == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatListAdapterLayoutBinding((CardView) rootView, cvMain, ivUserImages, llarrow,
          tvBadage, tvBloodGroup, tvCity, tvName);
    }
    // id is definitely set here, since every break follows an assignment; ivUserImages is checked
    // first, so a layout lacking every child reports that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
