/*
 * Gives typed access to the activity_history layout: a RecyclerView, a text view, an error
 * container, a logo image and a toolbar wrapped in its own ToolbarLayoutBinding. inflate builds
 * the tree with a RelativeLayout root and passes it to bind. bind checks five required ids in
 * sequence, binds the toolbar view as a nested binding, and then constructs the instance. The
 * first id that finds nothing aborts with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the capital N from the resource id No_user_live.
   */
  @NonNull
  public final TextView NoUserLive;

  @NonNull
  public final RecyclerView cashoutRecycleView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView NoUserLive,
      @NonNull RecyclerView cashoutRecycleView, @NonNull LinearLayout errorLayout,
      @NonNull AppCompatImageView logo, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.NoUserLive = NoUserLive;
    this.cashoutRecycleView = cashoutRecycleView;
    this.errorLayout = errorLayout;
    this.logo = logo;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the exception, so the constructor never sees a null view.
    missingId: {
      id = R.id.No_user_live;
      TextView NoUserLive = rootView.findViewById(id);
      if (NoUserLive == null) {
        break missingId;
      }

      id = R.id.cashoutRecycleView;
      RecyclerView cashoutRecycleView = rootView.findViewById(id);
      if (cashoutRecycleView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Checked last, so a missing toolbar is reported only when the four views before it were all
      // found.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view is converted to its own binding class rather than stored as a raw View.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityHistoryBinding((RelativeLayout) rootView, NoUserLive, cashoutRecycleView,
          errorLayout, logo, binding_toolbarLayout);
    }
    // Example: with only errorLayout absent, the message ends with the name of R.id.errorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
