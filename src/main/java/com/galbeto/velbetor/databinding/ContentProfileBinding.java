/*
 * Binds the content_profile layout, a larger variant of the profile screen whose extra children
 * are a button, four ConstraintLayout containers, and eight AppCompatTextView fields in name and
 * Recieved-suffixed pairs. Either inflate overload inflates the XML and passes the root to bind,
 * or callers call bind on an existing tree. bind looks up each child by ID in a fixed order and
 * either returns an instance with every field set or throws naming the first ID it could not find.
 * Fields are final and public, so callers set text and listeners directly on them after binding.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentProfileBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot; unlike the activity variant, no
   * separate field aliases it.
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

  /**
   * Resolved by R.id.btnSuperVipMemder; a view with that ID of a class other than MaterialButton
   * makes bind throw a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSuperVipMemder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout diamondLayout;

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
  public final ConstraintLayout followersLayout;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final ConstraintLayout heartLayout;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView hobbies;

  @NonNull
  public final CircleImageView ivVideo;

  @NonNull
  public final TextView job;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Declared as AppCompatTextView, so the view with ID name in this layout must be of that class
   * or a subclass, not a plain TextView.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final TextView smoke;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This and the next seven fields come in pairs, each plain name followed by its
   * Recieved-suffixed name; bind looks up each pair's two members one after the other.
   */
  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvDiamondRecieved;

  @NonNull
  public final AppCompatTextView tvFollowers;

  @NonNull
  public final AppCompatTextView tvFollowersRecieved;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final AppCompatTextView tvGiftRecieved;

  @NonNull
  public final AppCompatTextView tvHeart;

  @NonNull
  public final AppCompatTextView tvHeartRecieved;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView zodiac;

  /**
   * Private, so instances come only from bind, after all 37 child lookups have returned non-null.
   */
  private ContentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView about,
      @NonNull AppBarLayout appbar, @NonNull TextView bg, @NonNull TextView bloodDonar,
      @NonNull MaterialButton btnSuperVipMemder,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout diamondLayout, @NonNull TextView distance, @NonNull TextView dob,
      @NonNull TextView drink, @NonNull TextView email, @NonNull TextView ethinicity,
      @NonNull ConstraintLayout followersLayout, @NonNull TextView gender,
      @NonNull ConstraintLayout giftLayout, @NonNull ConstraintLayout heartLayout,
      @NonNull TextView height, @NonNull TextView hobbies, @NonNull CircleImageView ivVideo,
      @NonNull TextView job, @NonNull LinearLayout llVideo, @NonNull AppCompatTextView name,
      @NonNull LinearLayout options, @NonNull ViewPager pager, @NonNull TextView relationship,
      @NonNull TextView smoke, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvDiamondRecieved, @NonNull AppCompatTextView tvFollowers,
      @NonNull AppCompatTextView tvFollowersRecieved, @NonNull AppCompatTextView tvGift,
      @NonNull AppCompatTextView tvGiftRecieved, @NonNull AppCompatTextView tvHeart,
      @NonNull AppCompatTextView tvHeartRecieved, @NonNull TextView weight,
      @NonNull TextView zodiac) {
    this.rootView = rootView;
    this.about = about;
    this.appbar = appbar;
    this.bg = bg;
    this.bloodDonar = bloodDonar;
    this.btnSuperVipMemder = btnSuperVipMemder;
    this.collapsingToolbar = collapsingToolbar;
    this.diamondLayout = diamondLayout;
    this.distance = distance;
    this.dob = dob;
    this.drink = drink;
    this.email = email;
    this.ethinicity = ethinicity;
    this.followersLayout = followersLayout;
    this.gender = gender;
    this.giftLayout = giftLayout;
    this.heartLayout = heartLayout;
    this.height = height;
    this.hobbies = hobbies;
    this.ivVideo = ivVideo;
    this.job = job;
    this.llVideo = llVideo;
    this.name = name;
    this.options = options;
    this.pager = pager;
    this.relationship = relationship;
    this.smoke = smoke;
    this.tabLayout = tabLayout;
    this.tvDiamond = tvDiamond;
    this.tvDiamondRecieved = tvDiamondRecieved;
    this.tvFollowers = tvFollowers;
    this.tvFollowersRecieved = tvFollowersRecieved;
    this.tvGift = tvGift;
    this.tvGiftRecieved = tvGiftRecieved;
    this.tvHeart = tvHeart;
    this.tvHeartRecieved = tvHeartRecieved;
    this.weight = weight;
    this.zodiac = zodiac;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams for
    // that parent type yet still return the new root, which bind needs; with true it would return
    // the parent instead.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so
    // callers that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // Look up every required child; leave the block at the first one that is missing.
    int id;
    // Each lookup writes its ID into id before searching; after a break, id names the failed
    // lookup. If bloodDonar is missing, id holds R.id.bloodDonar and the later lookups never run.
    missingId: {
      id = R.id.about;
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

      id = R.id.btnSuperVipMemder;
      // findViewById searches the whole subtree under rootView and returns the first match, so an
      // ID repeated in an included layout can bind a different view than expected.
      MaterialButton btnSuperVipMemder = rootView.findViewById(id);
      if (btnSuperVipMemder == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      ConstraintLayout diamondLayout = rootView.findViewById(id);
      if (diamondLayout == null) {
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

      id = R.id.followersLayout;
      ConstraintLayout followersLayout = rootView.findViewById(id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      ConstraintLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      ConstraintLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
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
      AppCompatTextView name = rootView.findViewById(id);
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

      id = R.id.smoke;
      TextView smoke = rootView.findViewById(id);
      if (smoke == null) {
        break missingId;
      }

      // The XML ID is tab_layout while the field is tabLayout; renaming the ID in the layout
      // changes which R.id constant this line needs.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      AppCompatTextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvDiamondRecieved;
      AppCompatTextView tvDiamondRecieved = rootView.findViewById(id);
      if (tvDiamondRecieved == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      AppCompatTextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowersRecieved;
      AppCompatTextView tvFollowersRecieved = rootView.findViewById(id);
      if (tvFollowersRecieved == null) {
        break missingId;
      }

      id = R.id.tvGift;
      AppCompatTextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftRecieved;
      AppCompatTextView tvGiftRecieved = rootView.findViewById(id);
      if (tvGiftRecieved == null) {
        break missingId;
      }

      id = R.id.tvHeart;
      AppCompatTextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tvHeartRecieved;
      AppCompatTextView tvHeartRecieved = rootView.findViewById(id);
      if (tvHeartRecieved == null) {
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

      // The cast to CoordinatorLayout runs only after all children are found; a layout whose root
      // is another type throws a ClassCastException here, not the missing-view exception.
      return new ContentProfileBinding((CoordinatorLayout) rootView, about, appbar, bg, bloodDonar,
          btnSuperVipMemder, collapsingToolbar, diamondLayout, distance, dob, drink, email,
          ethinicity, followersLayout, gender, giftLayout, heartLayout, height, hobbies, ivVideo,
          job, llVideo, name, options, pager, relationship, smoke, tabLayout, tvDiamond,
          tvDiamondRecieved, tvFollowers, tvFollowersRecieved, tvGift, tvGiftRecieved, tvHeart,
          tvHeartRecieved, weight, zodiac);
    }
    // The exception names only the first absent ID in lookup order, from getResourceName's
    // package:type/entry form. Fixing that one and running again can reveal the next missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
