/*
 * Holds typed references to the views of the activity_de_activate_user layout: a RelativeLayout
 * root with an app bar, a toolbar, a text input, six radio buttons, a radio group and a submit
 * text view. The inflate methods build the view tree from the layout resource and hand it to bind.
 * bind finds each required child by id, casts it to its field type and passes them all to the
 * private constructor. bind stops at the first missing id and throws NullPointerException naming
 * it, so an instance only exists once every lookup has succeeded.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDeActivateUserBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to RelativeLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final RadioButton rbBreak;

  @NonNull
  public final RadioButton rbBroken;

  @NonNull
  public final RadioButton rbDontLike;

  @NonNull
  public final RadioButton rbFresh;

  @NonNull
  public final RadioButton rbMet;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Not looked up by id: bind assigns the root view itself here, so rlMain and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private ActivityDeActivateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatEditText etReason,
      @NonNull RadioButton rbBreak, @NonNull RadioButton rbBroken, @NonNull RadioButton rbDontLike,
      @NonNull RadioButton rbFresh, @NonNull RadioButton rbMet, @NonNull RadioButton rbOther,
      @NonNull RadioGroup rgGroup, @NonNull RelativeLayout rlMain, @NonNull Toolbar toolbar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etReason = etReason;
    this.rbBreak = rbBreak;
    this.rbBroken = rbBroken;
    this.rbDontLike = rbDontLike;
    this.rbFresh = rbFresh;
    this.rbMet = rbMet;
    this.rbOther = rbOther;
    this.rgGroup = rgGroup;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeActivateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeActivateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below; a non-null parent still
    // supplies layout params for the root. With attachToParent true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_de_activate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeActivateUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still set to that view and
    // skips the later lookups, and only a full pass reaches the return. For example, if etReason
    // is missing, the block exits right after its lookup and rbBreak and the rest are never
    // searched.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class fails the cast with ClassCastException rather than taking the missing-id
      // path.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etReason;
      AppCompatEditText etReason = (AppCompatEditText) rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rbBreak;
      RadioButton rbBreak = (RadioButton) rootView.findViewById(id);
      if (rbBreak == null) {
        break missingId;
      }

      id = R.id.rbBroken;
      RadioButton rbBroken = (RadioButton) rootView.findViewById(id);
      if (rbBroken == null) {
        break missingId;
      }

      id = R.id.rbDontLike;
      RadioButton rbDontLike = (RadioButton) rootView.findViewById(id);
      if (rbDontLike == null) {
        break missingId;
      }

      id = R.id.rbFresh;
      RadioButton rbFresh = (RadioButton) rootView.findViewById(id);
      if (rbFresh == null) {
        break missingId;
      }

      id = R.id.rbMet;
      RadioButton rbMet = (RadioButton) rootView.findViewById(id);
      if (rbMet == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = (RadioButton) rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = (RadioGroup) rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even if toolbar or tvSubmit is also missing.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityDeActivateUserBinding((RelativeLayout) rootView, appbar, etReason,
          rbBreak, rbBroken, rbDontLike, rbFresh, rbMet, rbOther, rgGroup, rlMain, toolbar,
          tvSubmit);
    }
    // getResourceName gives the full name, for example "com.galbeto.velbetor:id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so the message names the first required view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
