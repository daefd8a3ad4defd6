/*
 * Binds the registration screen layout to typed view references. Either inflate overload loads
 * R.layout.activity_register and passes the root to bind, which looks up each required child by ID
 * and hands them all to the private constructor. The result holds final references to the
 * spinners, text inputs, checkbox, the three groups of image, text and layout views, the sign-in
 * and terms text views, and the root LinearLayout. bind stops at the first ID it cannot find and
 * throws, so every field of a binding it returns is non-null. Callers usually inflate once and use
 * getRoot() as the screen's content view.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind requires it to be a LinearLayout and also exposes the
   * same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner bloodDonner;

  @NonNull
  public final Spinner bloodgroup;

  @NonNull
  public final ImageView bothImg;

  @NonNull
  public final LinearLayout bothLayout;

  @NonNull
  public final TextView bothtxt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Spinner etinicity;

  @NonNull
  public final ImageView femaleImg;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final TextView femaletxt;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final ImageView maleImg;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final TextView maletxt;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText password;

  /**
   * Same object as rootView, taken by casting the root rather than by ID lookup, so it can never
   * trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvTermCondition;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes here.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Spinner bloodDonner,
      @NonNull Spinner bloodgroup, @NonNull ImageView bothImg, @NonNull LinearLayout bothLayout,
      @NonNull TextView bothtxt, @NonNull CheckBox checkbox, @NonNull TextInputEditText dob,
      @NonNull TextInputEditText email, @NonNull LinearLayout empty, @NonNull Spinner etinicity,
      @NonNull ImageView femaleImg, @NonNull LinearLayout femaleLayout, @NonNull TextView femaletxt,
      @NonNull Spinner gender, @NonNull ImageView maleImg, @NonNull LinearLayout maleLayout,
      @NonNull TextView maletxt, @NonNull TextInputEditText name,
      @NonNull TextInputEditText password, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvSignin, @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.bloodDonner = bloodDonner;
    this.bloodgroup = bloodgroup;
    this.bothImg = bothImg;
    this.bothLayout = bothLayout;
    this.bothtxt = bothtxt;
    this.checkbox = checkbox;
    this.dob = dob;
    this.email = email;
    this.empty = empty;
    this.etinicity = etinicity;
    this.femaleImg = femaleImg;
    this.femaleLayout = femaleLayout;
    this.femaletxt = femaletxt;
    this.gender = gender;
    this.maleImg = maleImg;
    this.maleLayout = maleLayout;
    this.maletxt = maletxt;
    this.name = name;
    this.password = password;
    this.rootLayout = rootLayout;
    this.tvSignin = tvSignin;
    this.tvTermCondition = tvTermCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the addView call.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate would otherwise
    // return parent rather than the new layout root that bind needs; passing parent still lets the
    // root pick up layout parameters from it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order inside a labelled block. A null
   * result breaks out with id still holding that view's ID, skipping the return and reaching the
   * throw below. For example, if both dob and email were absent, dob is checked first, so only dob
   * is reported.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.bloodDonner;
      Spinner bloodDonner = rootView.findViewById(id);
      if (bloodDonner == null) {
        break missingId;
      }

      id = R.id.bloodgroup;
      Spinner bloodgroup = rootView.findViewById(id);
      if (bloodgroup == null) {
        break missingId;
      }

      id = R.id.bothImg;
      ImageView bothImg = rootView.findViewById(id);
      if (bothImg == null) {
        break missingId;
      }

      id = R.id.bothLayout;
      LinearLayout bothLayout = rootView.findViewById(id);
      if (bothLayout == null) {
        break missingId;
      }

      id = R.id.bothtxt;
      TextView bothtxt = rootView.findViewById(id);
      if (bothtxt == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputEditText dob = rootView.findViewById(id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.etinicity;
      Spinner etinicity = rootView.findViewById(id);
      if (etinicity == null) {
        break missingId;
      }

      id = R.id.femaleImg;
      ImageView femaleImg = rootView.findViewById(id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.femaleLayout;
      LinearLayout femaleLayout = rootView.findViewById(id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.femaletxt;
      TextView femaletxt = rootView.findViewById(id);
      if (femaletxt == null) {
        break missingId;
      }

      id = R.id.gender;
      Spinner gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.maleImg;
      ImageView maleImg = rootView.findViewById(id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.maleLayout;
      LinearLayout maleLayout = rootView.findViewById(id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.maletxt;
      TextView maletxt = rootView.findViewById(id);
      if (maletxt == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; this cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvSignin;
      TextView tvSignin = rootView.findViewById(id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }

      // Reached only when all twenty-one ID lookups succeeded; rootView is passed twice, once as
      // the root and once as rootLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, bloodDonner, bloodgroup, bothImg,
          bothLayout, bothtxt, checkbox, dob, email, empty, etinicity, femaleImg, femaleLayout,
          femaletxt, gender, maleImg, maleLayout, maletxt, name, password, rootLayout, tvSignin,
          tvTermCondition);
    }
    // Reached only by a break, with id set to the first missing view. getResourceName gives the
    // full name, for example "com.galbeto.velbetor:id/email" when the email view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout file and this binding at bind time, rather than
    // leaving a null field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
