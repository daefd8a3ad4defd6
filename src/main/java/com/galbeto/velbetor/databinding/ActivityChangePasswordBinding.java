/*
 * Provides typed fields for the activity_change_password layout: an app bar and toolbar, three
 * TextInputEditText fields, a submit Button and the root RelativeLayout. inflate builds the tree
 * and bind verifies six child ids in order. bind stops at the first id that is absent and throws a
 * NullPointerException naming it.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextInputEditText etConfirm;

  @NonNull
  public final TextInputEditText etNew;

  @NonNull
  public final TextInputEditText etOld;

  /**
   * Differs from the private rootView only in letter case; both hold the same root object, and
   * this one is public.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btSubmit, @NonNull TextInputEditText etConfirm,
      @NonNull TextInputEditText etNew, @NonNull TextInputEditText etOld,
      @NonNull RelativeLayout rootview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btSubmit = btSubmit;
    this.etConfirm = etConfirm;
    this.etNew = etNew;
    this.etOld = etOld;
    this.rootview = rootview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; when attachToParent is true the root is added
    // by hand, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = (Button) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // The three text fields are checked in the order confirm, new, old, so if more than one is
      // missing the error names etConfirm.
      id = R.id.etConfirm;
      TextInputEditText etConfirm = (TextInputEditText) rootView.findViewById(id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etNew;
      TextInputEditText etNew = (TextInputEditText) rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.etOld;
      TextInputEditText etOld = (TextInputEditText) rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, appbar, btSubmit,
          etConfirm, etNew, etOld, rootview, toolbar);
    }
    // For a tree lacking etNew, the break leaves id equal to R.id.etNew, so getResourceName yields
    // that name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
