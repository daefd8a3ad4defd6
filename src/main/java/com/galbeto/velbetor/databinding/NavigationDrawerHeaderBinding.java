/*
 * Binds the navigation drawer header, a FrameLayout root with a header LinearLayout, a circular
 * profile image, a profile-name text view and two plain image views. The inflate overloads build
 * the header and pass it to bind, which can equally bind a header view that already sits in a view
 * tree. bind looks each of the five children up once by id, in a fixed order, and stores them in
 * public final fields. If one is missing it throws a NullPointerException naming that id, and no
 * binding is returned.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Matches the underscored id id_navigation_header_layout; field names drop underscores and
   * capitalize the next letter, while camel-case ids such as imgBadge keep their form.
   */
  @NonNull
  public final LinearLayout idNavigationHeaderLayout;

  @NonNull
  public final CircleImageView idProfileImg;

  @NonNull
  public final TextView idProfileName;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView profile;

  private NavigationDrawerHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout idNavigationHeaderLayout, @NonNull CircleImageView idProfileImg,
      @NonNull TextView idProfileName, @NonNull ImageView imgBadge, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.idNavigationHeaderLayout = idNavigationHeaderLayout;
    this.idProfileImg = idProfileImg;
    this.idProfileName = idProfileName;
    this.imgBadge = imgBadge;
    this.profile = profile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; with attachToParent true the root is added to parent afterwards, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path reports the first absent view;
    // e.g. a header lacking both imgBadge and profile reports imgBadge.
    int id;
    missingId: {
      id = R.id.id_navigation_header_layout;
      LinearLayout idNavigationHeaderLayout = rootView.findViewById(id);
      if (idNavigationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.id_profile_img;
      CircleImageView idProfileImg = rootView.findViewById(id);
      if (idProfileImg == null) {
        break missingId;
      }

      id = R.id.id_profile_name;
      TextView idProfileName = rootView.findViewById(id);
      if (idProfileName == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a header with another root type still runs all five
      // lookups before a ClassCastException.
      return new NavigationDrawerHeaderBinding((FrameLayout) rootView, idNavigationHeaderLayout,
          idProfileImg, idProfileName, imgBadge, profile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
