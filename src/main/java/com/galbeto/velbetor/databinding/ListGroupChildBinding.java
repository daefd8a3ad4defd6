/*
 * Binds list_group_child: a ConstraintLayout root with an ImageView, a TextView and a
 * SwitchCompat. inflate builds a new tree on every call. bind looks the three children up once,
 * and after that the fields give direct access without further searches.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ListGroupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView lblListItem;

  @NonNull
  public final SwitchCompat sNotification;

  private ListGroupChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView lblListItem, @NonNull SwitchCompat sNotification) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lblListItem = lblListItem;
    this.sNotification = sNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no effect. Use the three-argument
    // overload with the target container when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root; attaching is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.list_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupChildBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // A null from any lookup breaks here; id then still holds that lookup's ID for the message
    // below.
    missingId: {
      // ivImage is also an ID in list_group_header. Lookups are confined to this root, so the two
      // layouts do not clash.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      TextView lblListItem = rootView.findViewById(id);
      if (lblListItem == null) {
        break missingId;
      }

      id = R.id.sNotification;
      // Requires the AndroidX SwitchCompat. A view of another class with this ID fails the cast at
      // this assignment.
      SwitchCompat sNotification = rootView.findViewById(id);
      if (sNotification == null) {
        break missingId;
      }

      return new ListGroupChildBinding((ConstraintLayout) rootView, ivImage, lblListItem,
          sNotification);
    }
    // Only reached through a break; the message names the first of the three IDs that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
