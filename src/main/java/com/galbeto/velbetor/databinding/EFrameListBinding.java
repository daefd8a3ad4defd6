/*
 * Binds the e_frame_list layout: inflate builds the view tree from that resource and hands its
 * root to bind. bind finds a circular image view and a text view under the root and stores both,
 * with the ConstraintLayout root, in final fields. Callers that already have an inflated view call
 * bind directly. Both paths end in bind, so a layout lacking either ID fails the same way.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EFrameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imVwFameProfile;

  @NonNull
  public final TextView txtVwName;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private EFrameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imVwFameProfile, @NonNull TextView txtVwName) {
    this.rootView = rootView;
    this.imVwFameProfile = imVwFameProfile;
    this.txtVwName = txtVwName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EFrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EFrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params for it. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.e_frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EFrameListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    missingId: {
      id = R.id.imVwFameProfile;
      CircleImageView imVwFameProfile = rootView.findViewById(id);
      if (imVwFameProfile == null) {
        break missingId;
      }

      id = R.id.txtVwName;
      TextView txtVwName = rootView.findViewById(id);
      if (txtVwName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after both lookups pass.
      return new EFrameListBinding((ConstraintLayout) rootView, imVwFameProfile, txtVwName);
    }
    // id still holds the ID whose lookup failed, so getResourceName turns it into a readable name
    // for the message. For example, if only the image was found, id is R.id.txtVwName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
