/*
 * Gives typed access to the views of the activity_go_live layout. The layout's root is a
 * RelativeLayout holding twenty required children, among them two TextureViews, two
 * SwipeRevealLayouts, four ImageButtons and a RecyclerView. inflate creates the tree and forwards
 * it to bind. bind looks up each child by id in a fixed order, then passes the results
 * positionally to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException carrying that id's resource name, and no binding is built.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every instance comes from bind, so a caller either gets all twenty views or an exception.
 */
public final class ActivityGoLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout without checking its type
   * first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton button;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final ImageView closeFriendTexture;

  @NonNull
  public final ConstraintLayout constrintFriendTexture;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final EditText edBcMessage;

  /**
   * Separate from texture below; the two TextureViews are told apart only by their ids
   * friend_texture and texture.
   */
  @NonNull
  public final TextureView friendTexture;

  @NonNull
  public final ImageButton ibChangeCamera;

  @NonNull
  public final ImageButton ibLocalCamera;

  @NonNull
  public final ImageButton ibLocalMic;

  @NonNull
  public final ImageButton ibLocalViewer;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RecyclerView lvImMessage;

  @NonNull
  public final CardView messageParent;

  /**
   * Paired with swipLayout1; both are SwipeRevealLayouts found under distinct ids.
   */
  @NonNull
  public final SwipeRevealLayout swipLayout;

  @NonNull
  public final SwipeRevealLayout swipLayout1;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView viewCount;

  /**
   * Arguments are matched by position only. Several parameters share a type: four ImageButtons,
   * two TextureViews, three TextViews and two SwipeRevealLayouts. Swapping two of the same type
   * would still compile but bind the wrong views, so the order here must match the call in bind.
   */
  private ActivityGoLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton button, @NonNull FloatingActionButton close,
      @NonNull ImageView closeFriendTexture, @NonNull ConstraintLayout constrintFriendTexture,
      @NonNull LinearLayout controlLayout, @NonNull TextView diamondCount,
      @NonNull EditText edBcMessage, @NonNull TextureView friendTexture,
      @NonNull ImageButton ibChangeCamera, @NonNull ImageButton ibLocalCamera,
      @NonNull ImageButton ibLocalMic, @NonNull ImageButton ibLocalViewer,
      @NonNull FrameLayout layoutHome, @NonNull TextView likeCount,
      @NonNull RecyclerView lvImMessage, @NonNull CardView messageParent,
      @NonNull SwipeRevealLayout swipLayout, @NonNull SwipeRevealLayout swipLayout1,
      @NonNull TextureView texture, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.closeFriendTexture = closeFriendTexture;
    this.constrintFriendTexture = constrintFriendTexture;
    this.controlLayout = controlLayout;
    this.diamondCount = diamondCount;
    this.edBcMessage = edBcMessage;
    this.friendTexture = friendTexture;
    this.ibChangeCamera = ibChangeCamera;
    this.ibLocalCamera = ibLocalCamera;
    this.ibLocalMic = ibLocalMic;
    this.ibLocalViewer = ibLocalViewer;
    this.layoutHome = layoutHome;
    this.likeCount = likeCount;
    this.lvImMessage = lvImMessage;
    this.messageParent = messageParent;
    this.swipLayout = swipLayout;
    this.swipLayout1 = swipLayout1;
    this.texture = texture;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. With attachToParent true
    // the root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_go_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoLiveBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path can name whichever view was
    // missing.
    int id;
    // Any null lookup breaks out of this block, skips the construction, and falls through to the
    // exception.
    missingId: {
      // Lookups follow the order of the fields, so when several views are absent only the first
      // one in this sequence is reported.
      id = R.id.button;
      FloatingActionButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_friend_texture;
      ImageView closeFriendTexture = rootView.findViewById(id);
      if (closeFriendTexture == null) {
        break missingId;
      }

      id = R.id.constrint_friend_texture;
      ConstraintLayout constrintFriendTexture = rootView.findViewById(id);
      if (constrintFriendTexture == null) {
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

      id = R.id.ib_local_viewer;
      ImageButton ibLocalViewer = rootView.findViewById(id);
      if (ibLocalViewer == null) {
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

      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed; the argument order mirrors the constructor's
      // parameter list.
      return new ActivityGoLiveBinding((RelativeLayout) rootView, button, close, closeFriendTexture,
          constrintFriendTexture, controlLayout, diamondCount, edBcMessage, friendTexture,
          ibChangeCamera, ibLocalCamera, ibLocalMic, ibLocalViewer, layoutHome, likeCount,
          lvImMessage, messageParent, swipLayout, swipLayout1, texture, viewCount);
    }
    // Turns the numeric id into its resource name, for example a missing view_count gives a
    // message ending in package:id/view_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
