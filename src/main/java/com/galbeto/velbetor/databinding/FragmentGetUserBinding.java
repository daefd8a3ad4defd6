/*
 * Gives typed access to the fragment_get_user layout, whose RelativeLayout root holds an empty
 * LinearLayout, a llViewFameLayout LinearLayout, two RecyclerViews and the viewAllFame TextView.
 * inflate builds the tree and passes it to bind. bind finds each child in a fixed order and either
 * returns the instance or throws a NullPointerException naming the first id it could not find.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class FragmentGetUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout llViewFameLayout;

  @NonNull
  public final RecyclerView rclVwFame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView viewAllFame;

  private FragmentGetUserBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
      @NonNull LinearLayout llViewFameLayout, @NonNull RecyclerView rclVwFame,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView viewAllFame) {
    this.rootView = rootView;
    this.empty = empty;
    this.llViewFameLayout = llViewFameLayout;
    this.rclVwFame = rclVwFame;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.viewAllFame = viewAllFame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_get_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so only a break reaches the code after it. For
    // example, if rclVwFame is missing, then empty and llViewFameLayout were found, id equals
    // R.id.rclVwFame, and that name goes into the message.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.llViewFameLayout;
      LinearLayout llViewFameLayout = rootView.findViewById(id);
      if (llViewFameLayout == null) {
        break missingId;
      }

      id = R.id.rclVwFame;
      RecyclerView rclVwFame = rootView.findViewById(id);
      if (rclVwFame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a child, so it needs no null check and never
      // updates id, and rootLayout and getRoot() are the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.viewAllFame;
      TextView viewAllFame = rootView.findViewById(id);
      if (viewAllFame == null) {
        break missingId;
      }

      return new FragmentGetUserBinding((RelativeLayout) rootView, empty, llViewFameLayout,
          rclVwFame, recyclerView, rootLayout, viewAllFame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
