/*
 * Binds the dialog_receive_call layout, a RelativeLayout root holding accept and reject TextViews,
 * a caller-name TextView and a CircleImageView. Callers get the tree from inflate or pass an
 * existing view to bind. Either way, bind resolves all four ids before constructing the binding,
 * so a returned instance never has a null field.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogReceiveCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView callingUserName;

  @NonNull
  public final CircleImageView ivImage;

  private DialogReceiveCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull TextView callingUserName,
      @NonNull CircleImageView ivImage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.callingUserName = callingUserName;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent with attachToParent false lets the inflater derive layout parameters from
    // it without adding the view twice when the branch below attaches it.
    View root = inflater.inflate(R.layout.dialog_receive_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCallBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order btnAccept, btnReject, callingUserName, ivImage. findViewById
    // matches rootView itself or any descendant, and a null rootView fails on the first call with
    // a plain NullPointerException.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.callingUserName;
      TextView callingUserName = rootView.findViewById(id);
      if (callingUserName == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new DialogReceiveCallBinding((RelativeLayout) rootView, btnAccept, btnReject,
          callingUserName, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
