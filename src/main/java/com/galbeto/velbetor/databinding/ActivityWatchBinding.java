/*
 * Binds the activity_watch layout: a RelativeLayout root holding thirty views, among them two
 * TextureViews, four floating action buttons, three image buttons, two swipe layouts, three
 * image-and-container pairs, a message list and several text views. inflate creates the tree and
 * passes its root to bind. bind looks up every id in a fixed order and either builds the binding
 * through the private constructor or throws for the first view it cannot find. Callers then reach
 * views through the public final fields and the root through getRoot. Nothing is shared between
 * bindings; each call to bind does its own lookups and yields a new, unchanging holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWatchBinding implements ViewBinding {
  /**
   * The layout root; private so it is read only through getRoot, while each child view below is a
   * public final field.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final FloatingActionButton follow;

  /**
   * friendTexture and texture share the type TextureView and differ only by id, so swapping their
   * ids in the layout would bind the wrong surfaces without any error.
   */
  @NonNull
  public final TextureView friendTexture;

  @NonNull
  public final FloatingActionButton gift;

  @NonNull
  public final ImageButton ibDiamond;

  @NonNull
  public final ImageButton ibHeart;

  @NonNull
  public final ImageButton ibViewer;

  @NonNull
  public final CardView joinUser;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final CircleImageView liveUserImage;

  @NonNull
  public final RecyclerView lvImMessage;

  @NonNull
  public final CardView messageParent;

  /**
   * swipLayout and swipLayout1 are both SwipeRevealLayout and, like the two TextureViews, are told
   * apart only by their ids.
   */
  @NonNull
  public final SwipeRevealLayout swipLayout;

  @NonNull
  public final SwipeRevealLayout swipLayout1;

  @NonNull
  public final TextureView texture;

  /**
   * top1, top2 and top3 each come with a ConstraintLayout field named after them with a parent
   * suffix, looked up by its own id.
   */
  @NonNull
  public final ShapedImageView top1;

  @NonNull
  public final ConstraintLayout top1parent;

  @NonNull
  public final ShapedImageView top2;

  @NonNull
  public final ConstraintLayout top2parent;

  @NonNull
  public final ShapedImageView top3;

  @NonNull
  public final ConstraintLayout top3parent;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final MaterialCardView userDetail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewCount;

  /**
   * Private so instances come only from bind, which has already rejected null for every view; the
   * constructor assigns fields without checks.
   */
  private ActivityWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton button, @NonNull FloatingActionButton close,
      @NonNull LinearLayout controlLayout, @NonNull TextView diamondCount,
      @NonNull EditText edBcMessage, @NonNull FloatingActionButton follow,
      @NonNull TextureView friendTexture, @NonNull FloatingActionButton gift,
      @NonNull ImageButton ibDiamond, @NonNull ImageButton ibHeart, @NonNull ImageButton ibViewer,
      @NonNull CardView joinUser, @NonNull FrameLayout layoutHome, @NonNull TextView likeCount,
      @NonNull CircleImageView liveUserImage, @NonNull RecyclerView lvImMessage,
      @NonNull CardView messageParent, @NonNull SwipeRevealLayout swipLayout,
      @NonNull SwipeRevealLayout swipLayout1, @NonNull TextureView texture,
      @NonNull ShapedImageView top1, @NonNull ConstraintLayout top1parent,
      @NonNull ShapedImageView top2, @NonNull ConstraintLayout top2parent,
      @NonNull ShapedImageView top3, @NonNull ConstraintLayout top3parent,
      @NonNull TextView userCity, @NonNull MaterialCardView userDetail,
      @NonNull TextView userName, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.controlLayout = controlLayout;
    this.diamondCount = diamondCount;
    this.edBcMessage = edBcMessage;
    this.follow = follow;
    this.friendTexture = friendTexture;
    this.gift = gift;
    this.ibDiamond = ibDiamond;
    this.ibHeart = ibHeart;
    this.ibViewer = ibViewer;
    this.joinUser = joinUser;
    this.layoutHome = layoutHome;
    this.likeCount = likeCount;
    this.liveUserImage = liveUserImage;
    this.lvImMessage = lvImMessage;
    this.messageParent = messageParent;
    this.swipLayout = swipLayout;
    this.swipLayout1 = swipLayout1;
    this.texture = texture;
    this.top1 = top1;
    this.top1parent = top1parent;
    this.top2 = top2;
    this.top2parent = top2parent;
    this.top3 = top3;
    this.top3parent = top3parent;
    this.userCity = userCity;
    this.userDetail = userDetail;
    this.userName = userName;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_watch, parent, false);
    // Attaching by hand needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWatchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The thirty lookups run top to bottom and stop at the first null; with both close and
    // view_count missing, the message names close and nothing after it is searched.
    missingId: {
      id = R.id.button;
      // findViewById takes its type from the variable, so a view of another type under an id
      // throws ClassCastException here instead of the missing-view error.
      FloatingActionButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Ids in the layout use underscores while the fields are camelCase, so R.id.control_layout
      // fills controlLayout; renaming an id in the layout means changing both.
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

      id = R.id.follow;
      FloatingActionButton follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.friend_texture;
      TextureView friendTexture = rootView.findViewById(id);
      if (friendTexture == null) {
        break missingId;
      }

      id = R.id.gift;
      FloatingActionButton gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.ib_diamond;
      ImageButton ibDiamond = rootView.findViewById(id);
      if (ibDiamond == null) {
        break missingId;
      }

      id = R.id.ib_heart;
      ImageButton ibHeart = rootView.findViewById(id);
      if (ibHeart == null) {
        break missingId;
      }

      id = R.id.ib_viewer;
      ImageButton ibViewer = rootView.findViewById(id);
      if (ibViewer == null) {
        break missingId;
      }

      id = R.id.join_user;
      CardView joinUser = rootView.findViewById(id);
      if (joinUser == null) {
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

      id = R.id.live_user_image;
      CircleImageView liveUserImage = rootView.findViewById(id);
      if (liveUserImage == null) {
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

      // swipLayout and swipLayout1 keep their ids unchanged as field names, unlike the underscore
      // ids around them.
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

      // Looked up after friendTexture, so when both TextureViews are absent the error names
      // friend_texture.
      id = R.id.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.top1;
      ShapedImageView top1 = rootView.findViewById(id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top1parent;
      ConstraintLayout top1parent = rootView.findViewById(id);
      if (top1parent == null) {
        break missingId;
      }

      id = R.id.top2;
      ShapedImageView top2 = rootView.findViewById(id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2parent;
      ConstraintLayout top2parent = rootView.findViewById(id);
      if (top2parent == null) {
        break missingId;
      }

      id = R.id.top3;
      ShapedImageView top3 = rootView.findViewById(id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3parent;
      ConstraintLayout top3parent = rootView.findViewById(id);
      if (top3parent == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_detail;
      MaterialCardView userDetail = rootView.findViewById(id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException after all thirty lookups have passed.
      return new ActivityWatchBinding((RelativeLayout) rootView, button, close, controlLayout,
          diamondCount, edBcMessage, follow, friendTexture, gift, ibDiamond, ibHeart, ibViewer,
          joinUser, layoutHome, likeCount, liveUserImage, lvImMessage, messageParent, swipLayout,
          swipLayout1, texture, top1, top1parent, top2, top2parent, top3, top3parent, userCity,
          userDetail, userName, viewCount);
    }
    // id holds the first view that came back null; getResourceName gives its full resource name
    // and throws if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code catching layout mismatches has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
