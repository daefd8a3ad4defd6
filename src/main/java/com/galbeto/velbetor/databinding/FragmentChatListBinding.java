/*
 * Gives typed access to the fragment_chat_list layout, whose FrameLayout root holds the empty
 * LinearLayout and the rvLikes RecyclerView. inflate builds the tree and hands it to bind. bind
 * finds both children, and if either is missing it throws with the resource name of the first
 * absent id.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView rvLikes;

  private FragmentChatListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout empty,
      @NonNull RecyclerView rvLikes) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvLikes = rvLikes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to the inflater, so a true
    // value with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // This lookup runs only once empty has been found, so a message naming rvLikes means empty
      // was present.
      id = R.id.rvLikes;
      RecyclerView rvLikes = rootView.findViewById(id);
      if (rvLikes == null) {
        break missingId;
      }

      return new FragmentChatListBinding((FrameLayout) rootView, empty, rvLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
