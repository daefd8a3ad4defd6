/*
 * Binds activity_make_video_call_acitvity, whose RelativeLayout root carries two TextureViews,
 * call status and time text, and ImageView controls. bind looks up each view by ID in a fixed
 * order and throws with the name of the first one missing. The callingRoot field is not looked up;
 * it is the root itself, so it and getRoot return the same object. Both inflate methods build the
 * tree from the resource and always route through bind.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityMakeVideoCallAcitvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under _iv_calling_reject must be a TextView or its subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView IvCallingReject;

  @NonNull
  public final LinearLayout callingActionButton;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout callingRoot;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * The three camera and mic controls and the close control are typed as ImageView, so callers get
   * ImageView members without casting.
   */
  @NonNull
  public final ImageView ibChangeCamera;

  @NonNull
  public final ImageView ibLocalCamera;

  @NonNull
  public final ImageView ibLocalMic;

  @NonNull
  public final ImageView icCloseCall;

  @NonNull
  public final TextureView localView;

  @NonNull
  public final TextureView remoteVideo;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  /**
   * Private so the only way to get an instance is through bind, after every lookup has passed its
   * null check.
   */
  private ActivityMakeVideoCallAcitvityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView IvCallingReject, @NonNull LinearLayout callingActionButton,
      @NonNull RelativeLayout callingRoot, @NonNull LinearLayout controlLayout,
      @NonNull ImageView ibChangeCamera, @NonNull ImageView ibLocalCamera,
      @NonNull ImageView ibLocalMic, @NonNull ImageView icCloseCall,
      @NonNull TextureView localView, @NonNull TextureView remoteVideo,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCallTime) {
    this.rootView = rootView;
    this.IvCallingReject = IvCallingReject;
    this.callingActionButton = callingActionButton;
    this.callingRoot = callingRoot;
    this.controlLayout = controlLayout;
    this.ibChangeCamera = ibChangeCamera;
    this.ibLocalCamera = ibLocalCamera;
    this.ibLocalMic = ibLocalMic;
    this.icCloseCall = icCloseCall;
    this.localView = localView;
    this.remoteVideo = remoteVideo;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeVideoCallAcitvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand only when attachToParent is
   * true; a null parent with true fails at addView.
   */
  @NonNull
  public static ActivityMakeVideoCallAcitvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_video_call_acitvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeVideoCallAcitvityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This is the first lookup. If it fails, id already holds this ID, so the exception names
      // it.
      id = R.id._iv_calling_reject;
      TextView IvCallingReject = rootView.findViewById(id);
      if (IvCallingReject == null) {
        break missingId;
      }

      id = R.id.calling_action_button;
      LinearLayout callingActionButton = rootView.findViewById(id);
      if (callingActionButton == null) {
        break missingId;
      }

      // The root itself is used, so there is no lookup, no null check and no change to id. If the
      // root is not a RelativeLayout, the cast throws here, before the later lookups run.
      RelativeLayout callingRoot = (RelativeLayout) rootView;

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.ib_change_camera;
      ImageView ibChangeCamera = rootView.findViewById(id);
      if (ibChangeCamera == null) {
        break missingId;
      }

      id = R.id.ib_local_camera;
      ImageView ibLocalCamera = rootView.findViewById(id);
      if (ibLocalCamera == null) {
        break missingId;
      }

      id = R.id.ib_local_mic;
      ImageView ibLocalMic = rootView.findViewById(id);
      if (ibLocalMic == null) {
        break missingId;
      }

      // The order matters only for reporting: the first missing ID in this sequence is the one
      // named, even if later ones are missing too.
      id = R.id.ic_close_call;
      ImageView icCloseCall = rootView.findViewById(id);
      if (icCloseCall == null) {
        break missingId;
      }

      id = R.id.localView;
      TextureView localView = rootView.findViewById(id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.remoteVideo;
      TextureView remoteVideo = rootView.findViewById(id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      TextView tvCallStatus = rootView.findViewById(id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; callingRoot and the first argument are the
      // same RelativeLayout.
      return new ActivityMakeVideoCallAcitvityBinding((RelativeLayout) rootView, IvCallingReject,
          callingActionButton, callingRoot, controlLayout, ibChangeCamera, ibLocalCamera, ibLocalMic,
          icCloseCall, localView, remoteVideo, tvCallStatus, tvCallTime);
    }
    // getResourceName converts the failing numeric ID to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
