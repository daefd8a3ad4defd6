/*
 * Binds the liked-users list item: a CardView root with a circular user image, an arrow container
 * and four text views. The inflate overloads create the view and delegate to bind, which can also
 * take a view a list adapter already holds. bind searches the tree once per child in declaration
 * order and keeps the results in public fields, so repeated reads cost no further searches. The
 * first missing child aborts binding with a NullPointerException that carries its resource name.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyLikesAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivUserImages;

  @NonNull
  public final LinearLayout llarrow;

  @NonNull
  public final TextView tvBadage;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  private MyLikesAdapterLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull CircleImageView ivUserImages, @NonNull LinearLayout llarrow,
      @NonNull TextView tvBadage, @NonNull TextView tvBloodGroup, @NonNull TextView tvCity,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivUserImages = ivUserImages;
    this.llarrow = llarrow;
    this.tvBadage = tvBadage;
    this.tvBloodGroup = tvBloodGroup;
    this.tvCity = tvCity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root has no container layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static MyLikesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikesAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflating detached; a true flag with a null parent
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.my_likes_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLikesAdapterLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails at once with
    // ClassCastException.
    CardView cvMain = (CardView) rootView;

    int id;
    // Each failed lookup breaks out with id still set to that view's id; a root missing only
    // tvCity gets through four successful finds before tvCity is reported.
    missingId: {
      id = R.id.ivUserImages;
      CircleImageView ivUserImages = rootView.findViewById(id);
      if (ivUserImages == null) {
        break missingId;
      }

      id = R.id.llarrow;
      LinearLayout llarrow = rootView.findViewById(id);
      if (llarrow == null) {
        break missingId;
      }

      id = R.id.tvBadage;
      TextView tvBadage = rootView.findViewById(id);
      if (tvBadage == null) {
        break missingId;
      }

      id = R.id.tvBloodGroup;
      TextView tvBloodGroup = rootView.findViewById(id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MyLikesAdapterLayoutBinding((CardView) rootView, cvMain, ivUserImages, llarrow,
          tvBadage, tvBloodGroup, tvCity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
