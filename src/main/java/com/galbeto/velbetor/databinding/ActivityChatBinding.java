/*
 * Binds the activity_chat layout, rooted in a RelativeLayout, to ten typed fields: the app bar and
 * toolbar, a RecyclerView, an EditText, four ImageViews, a LinearLayout named empty and a
 * TextView. Callers either use inflate, which defers to bind, or call bind on an existing tree.
 * bind searches every id in a fixed order and returns the holder only when each one is found.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ImageView despite the btn prefix; the cast in bind requires the view with this id to
   * be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivVideoCallButton;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrowseText;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnSendMessage, @NonNull EditText editText,
      @NonNull LinearLayout empty, @NonNull ImageView ivAttachment, @NonNull ImageView ivGift,
      @NonNull ImageView ivVideoCallButton, @NonNull RecyclerView rvChats,
      @NonNull Toolbar toolbar, @NonNull TextView tvBrowseText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSendMessage = btnSendMessage;
    this.editText = editText;
    this.empty = empty;
    this.ivAttachment = ivAttachment;
    this.ivGift = ivGift;
    this.ivVideoCallButton = ivVideoCallButton;
    this.rvChats = rvChats;
    this.toolbar = toolbar;
    this.tvBrowseText = tvBrowseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with attachToParent true the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable, and each assignment comes before its search, so the code
    // after this block always reports the id that failed; with both ivGift and rvChats missing,
    // for example, ivGift is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = (ImageView) rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = (LinearLayout) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = (ImageView) rootView.findViewById(id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivVideoCallButton;
      ImageView ivVideoCallButton = (ImageView) rootView.findViewById(id);
      if (ivVideoCallButton == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = (RecyclerView) rootView.findViewById(id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBrowseText;
      TextView tvBrowseText = (TextView) rootView.findViewById(id);
      if (tvBrowseText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups pass, so a root of another
      // type raises ClassCastException rather than the missing-view error.
      return new ActivityChatBinding((RelativeLayout) rootView, appbar, btnSendMessage, editText,
          empty, ivAttachment, ivGift, ivVideoCallButton, rvChats, toolbar, tvBrowseText);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
