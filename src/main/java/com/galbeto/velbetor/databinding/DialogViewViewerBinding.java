/*
 * Binds the dialog_view_viewer layout, whose root is a MaterialCardView, exposing a close
 * ImageButton, a RecyclerView, a plain View and a TextView with id no_viewer. inflate builds the
 * tree and delegates to bind. bind checks dialog_close, dialog_recycler, dialog_view and no_viewer
 * in order and returns a binding only when all four are present.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogViewViewerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton dialogClose;

  @NonNull
  public final RecyclerView dialogRecycler;

  /**
   * Typed as plain View, so a widget of any type with id dialog_view satisfies the lookup; code
   * that needs a subtype must cast it.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final TextView noViewer;

  private DialogViewViewerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton dialogClose, @NonNull RecyclerView dialogRecycler,
      @NonNull View dialogView, @NonNull TextView noViewer) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogRecycler = dialogRecycler;
    this.dialogView = dialogView;
    this.noViewer = noViewer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps one code path for both cases, with the parent
    // still shaping the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_view_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewViewerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageButton dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_recycler;
      RecyclerView dialogRecycler = rootView.findViewById(id);
      if (dialogRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      View dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.no_viewer;
      TextView noViewer = rootView.findViewById(id);
      if (noViewer == null) {
        break missingId;
      }

      // rootView is cast last, after every child lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new DialogViewViewerBinding((MaterialCardView) rootView, dialogClose, dialogRecycler,
          dialogView, noViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
