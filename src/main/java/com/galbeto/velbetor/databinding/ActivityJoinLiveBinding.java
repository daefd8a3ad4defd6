/*
 * Holds typed references to the views of the activity_join_live layout so callers can reach them
 * without repeated lookups. Both inflate methods turn the layout resource into a view tree and
 * always end in bind. bind looks up each required view by ID under the root and stops at the first
 * one missing, throwing with that view's resource name. When all are found, it passes every view
 * to the private constructor. The root must be a RelativeLayout, since bind casts it, and getRoot
 * hands back that same root for use as the screen's content or as a child view.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityJoinLiveBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed only through getRoot, so the
   * ViewBinding contract returns the exact tree that all the public fields point into.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final view field is assigned once by the constructor from bind's lookups, so it is
   * never null once a binding exists and always lies somewhere inside rootView.
   */
  @NonNull
  public final FloatingActionButton button;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final EditText edBcMessage;

  @NonNull
  public final TextureView friendTexture;

  @NonNull
  public final ImageButton ibChangeCamera;

  @NonNull
  public final ImageButton ibLocalCamera;

  @NonNull
  public final ImageButton ibLocalMic;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RecyclerView lvImMessage;

  @NonNull
  public final CardView messageParent;

  @NonNull
  public final SwipeRevealLayout swipLayout;

  @NonNull
  public final SwipeRevealLayout swipLayout1;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final CardView userDetail;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewCount;

  /**
   * Private so that bind is the one path to an instance, which ensures every argument was found
   * and checked for null before it gets here.
   */
  private ActivityJoinLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton button, @NonNull FloatingActionButton close,
      @NonNull LinearLayout controlLayout, @NonNull TextView diamondCount,
      @NonNull EditText edBcMessage, @NonNull TextureView friendTexture,
      @NonNull ImageButton ibChangeCamera, @NonNull ImageButton ibLocalCamera,
      @NonNull ImageButton ibLocalMic, @NonNull FrameLayout layoutHome,
      @NonNull TextView likeCount, @NonNull RecyclerView lvImMessage,
      @NonNull CardView messageParent, @NonNull SwipeRevealLayout swipLayout,
      @NonNull SwipeRevealLayout swipLayout1, @NonNull TextureView texture,
      @NonNull TextView userCity, @NonNull CardView userDetail,
      @NonNull CircleImageView userImage, @NonNull TextView username,
      @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.controlLayout = controlLayout;
    this.diamondCount = diamondCount;
    this.edBcMessage = edBcMessage;
    this.friendTexture = friendTexture;
    this.ibChangeCamera = ibChangeCamera;
    this.ibLocalCamera = ibLocalCamera;
    this.ibLocalMic = ibLocalMic;
    this.layoutHome = layoutHome;
    this.likeCount = likeCount;
    this.lvImMessage = lvImMessage;
    this.messageParent = messageParent;
    this.swipLayout = swipLayout;
    this.swipLayout1 = swipLayout1;
    this.texture = texture;
    this.userCity = userCity;
    this.userDetail = userDetail;
    this.userImage = userImage;
    this.username = username;
    this.viewCount = viewCount;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; this suits a view that becomes the whole screen content.
   */
  @NonNull
  public static ActivityJoinLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view by hand afterward, while passing
   * parent still lets the inflater build matching layout params. When attachToParent is true the
   * parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityJoinLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding; rootView must be a RelativeLayout that contains a
   * view for every ID below.
   */
  @NonNull
  public static ActivityJoinLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below. Because each step assigns id before its lookup, id still holds the ID that failed.
    missingId: {
      id = R.id.button;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the check.
      FloatingActionButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.diamond_count;
      TextView diamondCount = rootView.findViewById(id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.ed_bc_message;
      EditText edBcMessage = rootView.findViewById(id);
      if (edBcMessage == null) {
        break missingId;
      }

      id = R.id.friend_texture;
      TextureView friendTexture = rootView.findViewById(id);
      if (friendTexture == null) {
        break missingId;
      }

      id = R.id.ib_change_camera;
      ImageButton ibChangeCamera = rootView.findViewById(id);
      if (ibChangeCamera == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first null ends the search; if ib_local_camera and
      // username were both absent, only ib_local_camera would be reported.
      id = R.id.ib_local_camera;
      ImageButton ibLocalCamera = rootView.findViewById(id);
      if (ibLocalCamera == null) {
        break missingId;
      }

      id = R.id.ib_local_mic;
      ImageButton ibLocalMic = rootView.findViewById(id);
      if (ibLocalMic == null) {
        break missingId;
      }

      id = R.id.layout_home;
      FrameLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.lv_im_message;
      RecyclerView lvImMessage = rootView.findViewById(id);
      if (lvImMessage == null) {
        break missingId;
      }

      id = R.id.message_parent;
      CardView messageParent = rootView.findViewById(id);
      if (messageParent == null) {
        break missingId;
      }

      id = R.id.swipLayout;
      SwipeRevealLayout swipLayout = rootView.findViewById(id);
      if (swipLayout == null) {
        break missingId;
      }

      id = R.id.swipLayout1;
      SwipeRevealLayout swipLayout1 = rootView.findViewById(id);
      if (swipLayout1 == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_detail;
      CardView userDetail = rootView.findViewById(id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast of rootView runs after them
      // and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityJoinLiveBinding((RelativeLayout) rootView, button, close, controlLayout,
          diamondCount, edBcMessage, friendTexture, ibChangeCamera, ibLocalCamera, ibLocalMic,
          layoutHome, likeCount, lvImMessage, messageParent, swipLayout, swipLayout1, texture,
          userCity, userDetail, userImage, username, viewCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so when the last
    // lookup fails the message ends in id/view_count instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding keeps the rule that no field is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
