/*
 * Binds a notification list row: a LinearLayout root with an icon and two text views. Both inflate
 * overloads finish in bind, which can also be given a row view an adapter already holds. bind
 * searches for each child once, in a fixed order, keeps the results in public fields, and stops at
 * the first absent view with a NullPointerException naming its resource. The root is cast to
 * LinearLayout only after all three children are found.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class NotificationAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private NotificationAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from a list container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root the parent's layout params
    // without adding it; the explicit addView below handles attachment and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdapterLayoutBinding bind(@NonNull View rootView) {
    // A break keeps id at the failing lookup; e.g. with ivIcon present and tvDate absent, the
    // message names tvDate and tvMessage is never searched.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new NotificationAdapterLayoutBinding((LinearLayout) rootView, ivIcon, tvDate,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
