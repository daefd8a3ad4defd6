/*
 * Binds the dialog_view_recycler_single_item layout, a ConstraintLayout root holding a city
 * TextView, a CircleImageView and a name_age TextView. inflate creates the tree, optionally
 * attaches it to a parent and calls bind. bind resolves city, imageView and name_age in that order
 * and throws at the first gap.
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

public final class DialogViewRecyclerSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView nameAge;

  private DialogViewRecyclerSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView city, @NonNull CircleImageView imageView, @NonNull TextView nameAge) {
    this.rootView = rootView;
    this.city = city;
    this.imageView = imageView;
    this.nameAge = nameAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewRecyclerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewRecyclerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a ConstraintLayout, since bind casts it; a different root type fails
    // there with ClassCastException.
    View root = inflater.inflate(R.layout.dialog_view_recycler_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewRecyclerSingleItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The layout uses the id name_age; it is exposed as the field nameAge.
      id = R.id.name_age;
      TextView nameAge = rootView.findViewById(id);
      if (nameAge == null) {
        break missingId;
      }

      return new DialogViewRecyclerSingleItemBinding((ConstraintLayout) rootView, city, imageView,
          nameAge);
    }
    // Example: a tree with city and imageView but no name_age breaks out at the third check, so id
    // still holds R.id.name_age and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
