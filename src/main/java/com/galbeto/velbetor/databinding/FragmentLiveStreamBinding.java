/*
 * Gives typed access to the fragment_live_stream layout. Its SwipeRefreshLayout root contains a
 * NoUserLive TextView, an error LinearLayout, the golive FloatingActionButton, a logo image and a
 * RecyclerView. inflate creates the tree and hands it to bind, which checks the five children in a
 * fixed order and builds the instance only when all exist. Otherwise it throws with the resource
 * name of the first missing id. The root is exposed twice, through getRoot() and as the refresh
 * field.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLiveStreamBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView NoUserLive;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FloatingActionButton golive;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentLiveStreamBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView NoUserLive, @NonNull LinearLayout errorLayout,
      @NonNull FloatingActionButton golive, @NonNull AppCompatImageView logo,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.NoUserLive = NoUserLive;
    this.errorLayout = errorLayout;
    this.golive = golive;
    this.logo = logo;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below, and a null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The field NoUserLive is bound to the resource id No_user_live, and an error message shows
      // the resource name, not the field name.
      id = R.id.No_user_live;
      TextView NoUserLive = rootView.findViewById(id);
      if (NoUserLive == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.golive;
      FloatingActionButton golive = rootView.findViewById(id);
      if (golive == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This is the last lookup, and once it succeeds no path can reach the throw below.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // refresh is the root cast to SwipeRefreshLayout, so it is the same object getRoot()
      // returns. A root of another type throws ClassCastException here before construction.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new FragmentLiveStreamBinding((SwipeRefreshLayout) rootView, NoUserLive, errorLayout,
          golive, logo, recyclerview, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
