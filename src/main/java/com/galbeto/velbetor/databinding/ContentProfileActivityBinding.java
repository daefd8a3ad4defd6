/*
 * Wraps the view tree of the content_profile_activity layout so callers reach its children through
 * typed final fields instead of repeated lookups. Callers get an instance from either inflate
 * overload, which builds the views and passes the root to bind, or by calling bind on a view tree
 * they already have. bind checks every required child and either returns a fully populated binding
 * or throws, so a live instance never holds a null field. Nothing changes after construction;
 * getRoot hands back the same root that bind received.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentProfileActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object stored in rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView bloodDonar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView drink;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView ethinicity;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView hobbies;

  @NonNull
  public final ImageView ivChats;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivVideo;

  @NonNull
  public final TextView job;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView relationship;

  /**
   * Not looked up by ID: bind stores the cast root here, so this field and rootView always point
   * to one object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView smoke;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView zodiac;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ContentProfileActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView about,
      @NonNull AppBarLayout appbar, @NonNull TextView bg, @NonNull TextView bloodDonar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView distance,
      @NonNull TextView dob, @NonNull TextView drink, @NonNull TextView email,
      @NonNull TextView ethinicity, @NonNull TextView gender, @NonNull TextView height,
      @NonNull TextView hobbies, @NonNull ImageView ivChats, @NonNull ImageView ivDislike,
      @NonNull ImageView ivGiftCard, @NonNull ImageView ivLike, @NonNull CircleImageView ivVideo,
      @NonNull TextView job, @NonNull LinearLayout llVideo, @NonNull TextView name,
      @NonNull LinearLayout options, @NonNull ViewPager pager, @NonNull TextView relationship,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView smoke, @NonNull TabLayout tabLayout,
      @NonNull TextView weight, @NonNull TextView zodiac) {
    this.rootView = rootView;
    this.about = about;
    this.appbar = appbar;
    this.bg = bg;
    this.bloodDonar = bloodDonar;
    this.collapsingToolbar = collapsingToolbar;
    this.distance = distance;
    this.dob = dob;
    this.drink = drink;
    this.email = email;
    this.ethinicity = ethinicity;
    this.gender = gender;
    this.height = height;
    this.hobbies = hobbies;
    this.ivChats = ivChats;
    this.ivDislike = ivDislike;
    this.ivGiftCard = ivGiftCard;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.job = job;
    this.llVideo = llVideo;
    this.name = name;
    this.options = options;
    this.pager = pager;
    this.relationship = relationship;
    this.rootLayout = rootLayout;
    this.smoke = smoke;
    this.tabLayout = tabLayout;
    this.weight = weight;
    this.zodiac = zodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the layout_
   * attributes on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ContentProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent, not the
    // new root, and bind needs the root; the parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.content_profile_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileActivityBinding bind(@NonNull View rootView) {
    // Look up every required child; leave the block at the first one that is missing.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the ID of
    // the lookup that failed, which the code after the block reports. For example, if about is
    // found but appbar is not, id equals R.id.appbar at the break.
    missingId: {
      id = R.id.about;
      // findViewById searches rootView and its descendants; if a view with this ID exists but is
      // not a TextView, the assignment throws a ClassCastException instead of taking the
      // missing-view path.
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bloodDonar;
      TextView bloodDonar = rootView.findViewById(id);
      if (bloodDonar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = rootView.findViewById(id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.drink;
      TextView drink = rootView.findViewById(id);
      if (drink == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ethinicity;
      TextView ethinicity = rootView.findViewById(id);
      if (ethinicity == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.hobbies;
      TextView hobbies = rootView.findViewById(id);
      if (hobbies == null) {
        break missingId;
      }

      id = R.id.ivChats;
      ImageView ivChats = rootView.findViewById(id);
      if (ivChats == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivGiftCard;
      ImageView ivGiftCard = rootView.findViewById(id);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      CircleImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextView relationship = rootView.findViewById(id);
      if (relationship == null) {
        break missingId;
      }

      // No null check is needed because this is the root, not a child; the cast fails with a
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.smoke;
      TextView smoke = rootView.findViewById(id);
      if (smoke == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.zodiac;
      TextView zodiac = rootView.findViewById(id);
      if (zodiac == null) {
        break missingId;
      }

      // This point is reached only after all required lookups succeed, so one missing child means
      // no binding is ever created.
      return new ContentProfileActivityBinding((CoordinatorLayout) rootView, about, appbar, bg,
          bloodDonar, collapsingToolbar, distance, dob, drink, email, ethinicity, gender, height,
          hobbies, ivChats, ivDislike, ivGiftCard, ivLike, ivVideo, job, llVideo, name, options,
          pager, relationship, rootLayout, smoke, tabLayout, weight, zodiac);
    }
    // getResourceName gives the full package:type/entry name, so a missing appbar yields a message
    // ending in an id/appbar entry. Only the first missing child in lookup order is reported, even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
