/*
 * Holds typed references to the views of the fragment_top_streamer layout so callers can reach
 * them without their own lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all twenty-one are found. Otherwise it throws an exception naming the first ID that was absent.
 * Every field is final and set once in the private constructor, so a binding always refers to one
 * inflated tree.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galbeto.velbetor.R;

public final class FragmentTopStreamerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as ConstraintLayout, which holds because
   * bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ShapedImageView firstImage;

  @NonNull
  public final TextView firstLikes;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ConstraintLayout firstParent;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapedImageView sample;

  @NonNull
  public final ShapedImageView secondImage;

  @NonNull
  public final TextView secondLikes;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final ConstraintLayout secondParent;

  @NonNull
  public final TextView textError;

  @NonNull
  public final ShapedImageView thirdImage;

  @NonNull
  public final TextView thirdLikes;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final ConstraintLayout thirdParent;

  @NonNull
  public final View view;

  private FragmentTopStreamerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull LinearLayout errorLayout, @NonNull ShapedImageView firstImage,
      @NonNull TextView firstLikes, @NonNull TextView firstName,
      @NonNull ConstraintLayout firstParent, @NonNull AppCompatImageView logo,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ShapedImageView sample,
      @NonNull ShapedImageView secondImage, @NonNull TextView secondLikes,
      @NonNull TextView secondName, @NonNull ConstraintLayout secondParent,
      @NonNull TextView textError, @NonNull ShapedImageView thirdImage,
      @NonNull TextView thirdLikes, @NonNull TextView thirdName,
      @NonNull ConstraintLayout thirdParent, @NonNull View view) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.errorLayout = errorLayout;
    this.firstImage = firstImage;
    this.firstLikes = firstLikes;
    this.firstName = firstName;
    this.firstParent = firstParent;
    this.logo = logo;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sample = sample;
    this.secondImage = secondImage;
    this.secondLikes = secondLikes;
    this.secondName = secondName;
    this.secondParent = secondParent;
    this.textError = textError;
    this.thirdImage = thirdImage;
    this.thirdLikes = thirdLikes;
    this.thirdName = thirdName;
    this.thirdParent = thirdParent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout_ attributes are not turned into
    // layout params. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it. Passing true would make inflate return the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_top_streamer, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTopStreamerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // Any lookup that returns null breaks out to the error path below, and full success returns
    // from inside the block. The block therefore never completes normally.
    missingId: {
      id = R.id.bg_image;
      // findViewById searches rootView and its descendants depth first, so with a duplicate ID the
      // first match wins. The result is cast to the declared type at this assignment, so a view of
      // another class with this ID throws ClassCastException.
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, and only the first miss is reported. If both logo
      // and textError are absent, the message names logo.
      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ShapedImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_likes;
      TextView firstLikes = rootView.findViewById(id);
      if (firstLikes == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_parent;
      ConstraintLayout firstParent = rootView.findViewById(id);
      if (firstParent == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sample;
      ShapedImageView sample = rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.second_image;
      ShapedImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_likes;
      TextView secondLikes = rootView.findViewById(id);
      if (secondLikes == null) {
        break missingId;
      }

      id = R.id.second_name;
      TextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.second_parent;
      ConstraintLayout secondParent = rootView.findViewById(id);
      if (secondParent == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.third_image;
      ShapedImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.third_likes;
      TextView thirdLikes = rootView.findViewById(id);
      if (thirdLikes == null) {
        break missingId;
      }

      id = R.id.third_name;
      TextView thirdName = rootView.findViewById(id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.third_parent;
      ConstraintLayout thirdParent = rootView.findViewById(id);
      if (thirdParent == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so a widget of any class with this ID satisfies the lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new FragmentTopStreamerBinding((ConstraintLayout) rootView, bgImage, errorLayout,
          firstImage, firstLikes, firstName, firstParent, logo, parentLayout, progressBar,
          recyclerView, sample, secondImage, secondLikes, secondName, secondParent, textError,
          thirdImage, thirdLikes, thirdName, thirdParent, view);
    }
    // Reached only through a break. getResourceName turns the ID of the failed lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: callers get either all twenty-one references or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
