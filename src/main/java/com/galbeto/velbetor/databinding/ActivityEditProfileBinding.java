/*
 * Binds the views of the activity_edit_profile layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree, attaches it to a parent
 * when asked, and hands the root to bind. bind looks up each required id under that root and
 * throws a NullPointerException naming the first id it cannot find. The root itself, a
 * RelativeLayout, is both the value of getRoot and the rootLayout field, so no lookup is made for
 * it. Instances come only from bind, since the constructor is private.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only view references, each assigned once in the constructor, so a binding stays tied to
 * the one view tree it was bound from. Binding the same root again gives a new object over the
 * same views.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Same object as rootLayout. It is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout empty;

  /**
   * A CircleImageView from the de.hdodenhof library, as is ivVideo. bind assigns what findViewById
   * returns to this type, so a view of another class under this id throws ClassCastException
   * during bind.
   */
  @NonNull
  public final CircleImageView idProfileImg;

  @NonNull
  public final TextView idProfileName;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final CircleImageView ivVideo;

  @NonNull
  public final LinearLayout llAddMoreVideo;

  @NonNull
  public final LinearLayout llMaxImage;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBloodDonar;

  @NonNull
  public final TextView tvBloodGroup;

  /**
   * This and every other tvChange field are typed LinearLayout, not TextView. bind requires the
   * layout's view under each such id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvChangeBloodDonar;

  @NonNull
  public final LinearLayout tvChangeBloodGroup;

  @NonNull
  public final LinearLayout tvChangeDrink;

  @NonNull
  public final LinearLayout tvChangeEthinicity;

  @NonNull
  public final LinearLayout tvChangeGender;

  @NonNull
  public final LinearLayout tvChangeHeight;

  @NonNull
  public final LinearLayout tvChangeHobbies;

  @NonNull
  public final LinearLayout tvChangeLooking;

  @NonNull
  public final LinearLayout tvChangeProfession;

  @NonNull
  public final LinearLayout tvChangeRelationShip;

  @NonNull
  public final LinearLayout tvChangeSmoke;

  @NonNull
  public final LinearLayout tvChangeWeight;

  @NonNull
  public final LinearLayout tvChangeZodiac;

  /**
   * The TextView fields from tvDrink to tvZodiac, plus tvAbout, tvBloodDonar and tvBloodGroup,
   * must each be a TextView or a subclass in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvDrink;

  @NonNull
  public final TextView tvEthinicity;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHobbies;

  @NonNull
  public final TextView tvLookingFor;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRelationShip;

  @NonNull
  public final TextView tvSmoke;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvZodiac;

  /**
   * Takes views that bind has already checked for null. The argument order must match the
   * positional call in bind. Many parameters share a type (LinearLayout, TextView), so a swapped
   * pair would still compile and would store each view in the other's field.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout about,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout empty,
      @NonNull CircleImageView idProfileImg, @NonNull TextView idProfileName,
      @NonNull ImageView ivProfile, @NonNull CircleImageView ivVideo,
      @NonNull LinearLayout llAddMoreVideo, @NonNull LinearLayout llMaxImage,
      @NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAbout,
      @NonNull TextView tvBloodDonar, @NonNull TextView tvBloodGroup,
      @NonNull LinearLayout tvChangeBloodDonar, @NonNull LinearLayout tvChangeBloodGroup,
      @NonNull LinearLayout tvChangeDrink, @NonNull LinearLayout tvChangeEthinicity,
      @NonNull LinearLayout tvChangeGender, @NonNull LinearLayout tvChangeHeight,
      @NonNull LinearLayout tvChangeHobbies, @NonNull LinearLayout tvChangeLooking,
      @NonNull LinearLayout tvChangeProfession, @NonNull LinearLayout tvChangeRelationShip,
      @NonNull LinearLayout tvChangeSmoke, @NonNull LinearLayout tvChangeWeight,
      @NonNull LinearLayout tvChangeZodiac, @NonNull TextView tvDrink, @NonNull TextView tvEthinicity,
      @NonNull TextView tvGender, @NonNull TextView tvHeight, @NonNull TextView tvHobbies,
      @NonNull TextView tvLookingFor, @NonNull TextView tvPhotos, @NonNull TextView tvProfession,
      @NonNull TextView tvRelationShip, @NonNull TextView tvSmoke, @NonNull TextView tvVideo,
      @NonNull TextView tvWeight, @NonNull TextView tvZodiac) {
    // Each assignment only stores the reference it is given; the views stay part of the tree under
    // rootView.
    this.rootView = rootView;
    this.about = about;
    this.appbar = appbar;
    this.empty = empty;
    this.idProfileImg = idProfileImg;
    this.idProfileName = idProfileName;
    this.ivProfile = ivProfile;
    this.ivVideo = ivVideo;
    this.llAddMoreVideo = llAddMoreVideo;
    this.llMaxImage = llMaxImage;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvBloodDonar = tvBloodDonar;
    this.tvBloodGroup = tvBloodGroup;
    this.tvChangeBloodDonar = tvChangeBloodDonar;
    this.tvChangeBloodGroup = tvChangeBloodGroup;
    this.tvChangeDrink = tvChangeDrink;
    this.tvChangeEthinicity = tvChangeEthinicity;
    this.tvChangeGender = tvChangeGender;
    this.tvChangeHeight = tvChangeHeight;
    this.tvChangeHobbies = tvChangeHobbies;
    this.tvChangeLooking = tvChangeLooking;
    this.tvChangeProfession = tvChangeProfession;
    this.tvChangeRelationShip = tvChangeRelationShip;
    this.tvChangeSmoke = tvChangeSmoke;
    this.tvChangeWeight = tvChangeWeight;
    this.tvChangeZodiac = tvChangeZodiac;
    this.tvDrink = tvDrink;
    this.tvEthinicity = tvEthinicity;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHobbies = tvHobbies;
    this.tvLookingFor = tvLookingFor;
    this.tvPhotos = tvPhotos;
    this.tvProfession = tvProfession;
    this.tvRelationShip = tvRelationShip;
    this.tvSmoke = tvSmoke;
    this.tvVideo = tvVideo;
    this.tvWeight = tvWeight;
    this.tvZodiac = tvZodiac;
  }

  /**
   * Returns the root that was passed to bind. After the one-argument inflate it has no parent, so
   * the caller must still attach it, for example with Activity.setContentView, before it is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have nothing to build LayoutParams from
   * and are dropped. The root comes back detached.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater builds LayoutParams for the root from its XML attributes,
   * even though the inflater itself never attaches it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. With true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // addView appends the root as parent's last child. If attachToParent is true and parent is
    // null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same checks as a direct bind call, so a layout that lacks a
    // required view fails at inflation.
    return bind(root);
  }

  /**
   * Checks each required view in a fixed order, from about to tvZodiac, setting id before each
   * lookup. Example: if both tvAbout and tvZodiac are absent, the break at tvAbout happens first,
   * and the exception names only tvAbout. The root must be a RelativeLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block gives every failed lookup one exit. The only way to leave it without a
    // break is the return at its end.
    missingId: {
      // findViewById searches rootView and every descendant, so required views can sit at any
      // depth under the root. Setting id first is what lets a break report this view.
      id = R.id.about;
      LinearLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.id_profile_img;
      CircleImageView idProfileImg = rootView.findViewById(R.id.id_profile_img);
      if (idProfileImg == null) {
        break missingId;
      }

      id = R.id.id_profile_name;
      TextView idProfileName = rootView.findViewById(R.id.id_profile_name);
      if (idProfileName == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = rootView.findViewById(R.id.ivProfile);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      CircleImageView ivVideo = rootView.findViewById(R.id.ivVideo);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llAddMoreVideo;
      LinearLayout llAddMoreVideo = rootView.findViewById(R.id.llAddMoreVideo);
      if (llAddMoreVideo == null) {
        break missingId;
      }

      id = R.id.llMaxImage;
      LinearLayout llMaxImage = rootView.findViewById(R.id.llMaxImage);
      if (llMaxImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no null check and no id. A root of
      // another class throws ClassCastException here, before the later lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvBloodDonar;
      TextView tvBloodDonar = rootView.findViewById(R.id.tvBloodDonar);
      if (tvBloodDonar == null) {
        break missingId;
      }

      id = R.id.tvBloodGroup;
      TextView tvBloodGroup = rootView.findViewById(R.id.tvBloodGroup);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvChangeBloodDonar;
      LinearLayout tvChangeBloodDonar = rootView.findViewById(R.id.tvChangeBloodDonar);
      if (tvChangeBloodDonar == null) {
        break missingId;
      }

      id = R.id.tvChangeBloodGroup;
      LinearLayout tvChangeBloodGroup = rootView.findViewById(R.id.tvChangeBloodGroup);
      if (tvChangeBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvChangeDrink;
      LinearLayout tvChangeDrink = rootView.findViewById(R.id.tvChangeDrink);
      if (tvChangeDrink == null) {
        break missingId;
      }

      id = R.id.tvChangeEthinicity;
      LinearLayout tvChangeEthinicity = rootView.findViewById(R.id.tvChangeEthinicity);
      if (tvChangeEthinicity == null) {
        break missingId;
      }

      id = R.id.tvChangeGender;
      LinearLayout tvChangeGender = rootView.findViewById(R.id.tvChangeGender);
      if (tvChangeGender == null) {
        break missingId;
      }

      id = R.id.tvChangeHeight;
      LinearLayout tvChangeHeight = rootView.findViewById(R.id.tvChangeHeight);
      if (tvChangeHeight == null) {
        break missingId;
      }

      id = R.id.tvChangeHobbies;
      LinearLayout tvChangeHobbies = rootView.findViewById(R.id.tvChangeHobbies);
      if (tvChangeHobbies == null) {
        break missingId;
      }

      id = R.id.tvChangeLooking;
      LinearLayout tvChangeLooking = rootView.findViewById(R.id.tvChangeLooking);
      if (tvChangeLooking == null) {
        break missingId;
      }

      id = R.id.tvChangeProfession;
      LinearLayout tvChangeProfession = rootView.findViewById(R.id.tvChangeProfession);
      if (tvChangeProfession == null) {
        break missingId;
      }

      id = R.id.tvChangeRelationShip;
      LinearLayout tvChangeRelationShip = rootView.findViewById(R.id.tvChangeRelationShip);
      if (tvChangeRelationShip == null) {
        break missingId;
      }

      id = R.id.tvChangeSmoke;
      LinearLayout tvChangeSmoke = rootView.findViewById(R.id.tvChangeSmoke);
      if (tvChangeSmoke == null) {
        break missingId;
      }

      id = R.id.tvChangeWeight;
      LinearLayout tvChangeWeight = rootView.findViewById(R.id.tvChangeWeight);
      if (tvChangeWeight == null) {
        break missingId;
      }

      id = R.id.tvChangeZodiac;
      LinearLayout tvChangeZodiac = rootView.findViewById(R.id.tvChangeZodiac);
      if (tvChangeZodiac == null) {
        break missingId;
      }

      id = R.id.tvDrink;
      TextView tvDrink = rootView.findViewById(R.id.tvDrink);
      if (tvDrink == null) {
        break missingId;
      }

      id = R.id.tvEthinicity;
      TextView tvEthinicity = rootView.findViewById(R.id.tvEthinicity);
      if (tvEthinicity == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(R.id.tvGender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(R.id.tvHeight);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHobbies;
      TextView tvHobbies = rootView.findViewById(R.id.tvHobbies);
      if (tvHobbies == null) {
        break missingId;
      }

      id = R.id.tvLookingFor;
      TextView tvLookingFor = rootView.findViewById(R.id.tvLookingFor);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = rootView.findViewById(R.id.tvPhotos);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(R.id.tvProfession);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvRelationShip;
      TextView tvRelationShip = rootView.findViewById(R.id.tvRelationShip);
      if (tvRelationShip == null) {
        break missingId;
      }

      id = R.id.tvSmoke;
      TextView tvSmoke = rootView.findViewById(R.id.tvSmoke);
      if (tvSmoke == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(R.id.tvVideo);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(R.id.tvWeight);
      if (tvWeight == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every required view was found and assigned,
      // so the constructor receives no nulls.
      id = R.id.tvZodiac;
      TextView tvZodiac = rootView.findViewById(R.id.tvZodiac);
      if (tvZodiac == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, passed once as the private root and once as
      // the public field.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, about, appbar, empty,
          idProfileImg, idProfileName, ivProfile, ivVideo, llAddMoreVideo, llMaxImage, rootLayout,
          toolbar, tvAbout, tvBloodDonar, tvBloodGroup, tvChangeBloodDonar, tvChangeBloodGroup,
          tvChangeDrink, tvChangeEthinicity, tvChangeGender, tvChangeHeight, tvChangeHobbies,
          tvChangeLooking, tvChangeProfession, tvChangeRelationShip, tvChangeSmoke, tvChangeWeight,
          tvChangeZodiac, tvDrink, tvEthinicity, tvGender, tvHeight, tvHobbies, tvLookingFor,
          tvPhotos, tvProfession, tvRelationShip, tvSmoke, tvVideo, tvWeight, tvZodiac);
    }
    // Only reached through a break. getResourceName gives the "package:type/entry" form, for
    // example "com.galbeto.velbetor:id/tvZodiac".
    String missingId = rootView.getResources().getResourceName(id);
    // If id has no resource name, getResourceName throws Resources.NotFoundException, and that
    // exception surfaces in place of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
