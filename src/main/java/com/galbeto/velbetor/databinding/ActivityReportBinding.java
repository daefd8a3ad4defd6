/*
 * Binds the report screen layout to typed references: inflate loads R.layout.activity_report, and
 * bind collects the app bar, toolbar, reason text field, radio group, six radio buttons and submit
 * text view. The root must be a RelativeLayout; getRoot() returns it, and it is also exposed as
 * rlMain. bind checks required views one at a time and throws on the first absent ID, so a binding
 * it returns never holds a null field.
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

public final class ActivityReportBinding implements ViewBinding {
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
   * Same object as the root view, taken by a cast in bind rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every view argument has passed its null check.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatEditText etReason, @NonNull RadioButton rbBreak,
      @NonNull RadioButton rbBroken, @NonNull RadioButton rbDontLike, @NonNull RadioButton rbFresh,
      @NonNull RadioButton rbMet, @NonNull RadioButton rbOther, @NonNull RadioGroup rgGroup,
      @NonNull RelativeLayout rlMain, @NonNull Toolbar toolbar, @NonNull TextView tvSubmit) {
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

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate would otherwise
    // return parent instead of the layout root that bind needs; parent still supplies layout
    // parameters. If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the view that was not found. The checks run in
    // field order, so a layout lacking both rbMet and toolbar reports rbMet.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.etReason;
      AppCompatEditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rbBreak;
      RadioButton rbBreak = rootView.findViewById(id);
      if (rbBreak == null) {
        break missingId;
      }

      id = R.id.rbBroken;
      RadioButton rbBroken = rootView.findViewById(id);
      if (rbBroken == null) {
        break missingId;
      }

      id = R.id.rbDontLike;
      RadioButton rbDontLike = rootView.findViewById(id);
      if (rbDontLike == null) {
        break missingId;
      }

      id = R.id.rbFresh;
      RadioButton rbFresh = rootView.findViewById(id);
      if (rbFresh == null) {
        break missingId;
      }

      id = R.id.rbMet;
      RadioButton rbMet = rootView.findViewById(id);
      if (rbMet == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      // Casting means the root needs no ID to serve as rlMain; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityReportBinding((RelativeLayout) rootView, appbar, etReason, rbBreak,
          rbBroken, rbDontLike, rbFresh, rbMet, rbOther, rgGroup, rlMain, toolbar, tvSubmit);
    }
    // Converts the numeric ID to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
