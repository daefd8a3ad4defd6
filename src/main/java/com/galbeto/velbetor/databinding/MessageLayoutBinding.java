/*
 * Binds a message layout with a LinearLayout root containing a profile picture, two text views and
 * two MaterialButtons. Both inflate overloads end in bind, which finds each child once by id and
 * stores it in a public final field for the caller. Lookups run in a fixed order and stop at the
 * first absent view, which is reported by resource name in a NullPointerException. Nothing here
 * sets text or listeners; callers do that through the fields.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids one for one, and bind looks each up by the matching R.id
   * constant.
   */
  @NonNull
  public final TextView meaasge;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final CircleImageView profilepic;

  @NonNull
  public final TextView user;

  @NonNull
  public final MaterialButton yes;

  private MessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView meaasge,
      @NonNull MaterialButton no, @NonNull CircleImageView profilepic, @NonNull TextView user,
      @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.meaasge = meaasge;
    this.no = no;
    this.profilepic = profilepic;
    this.user = user;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params; attaching is done by hand only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path below can name whichever view was absent
    // first.
    int id;
    missingId: {
      id = R.id.meaasge;
      TextView meaasge = rootView.findViewById(id);
      if (meaasge == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = rootView.findViewById(id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.yes;
      MaterialButton yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five children are found, so a wrong root type
      // surfaces as ClassCastException here, not earlier.
      return new MessageLayoutBinding((LinearLayout) rootView, meaasge, no, profilepic, user, yes);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
