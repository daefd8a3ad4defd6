/*
 * Binds the views of the filter screen layout to typed, non-null fields, so callers can reach them
 * without repeated lookups. Either inflate overload loads R.layout.activity_filter_screen_activtiy
 * and hands the new tree to bind. bind looks up each required view by id in a fixed order and
 * passes them all to the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource, so a constructed binding holds every
 * view. The layout's root must be a CoordinatorLayout, because bind casts it to one.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velbetor.uyloo.com.velbetor.customview.RangeSeekBar;

import com.galbeto.velbetor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFilterScreenActivtiyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Holds the same object as rootView. bind sets it by casting the root, not through a
   * findViewById lookup, so it never goes through the missing-id check.
   */
  @NonNull
  public final CoordinatorLayout rootview;

  @NonNull
  public final RangeSeekBar rsbAge;

  @NonNull
  public final RangeSeekBar rsbDistance;

  @NonNull
  public final RelativeLayout rvAvailable;

  @NonNull
  public final RelativeLayout rvBloodGroup;

  @NonNull
  public final RelativeLayout rvEnthinicity;

  @NonNull
  public final RelativeLayout rvInterested;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEthinicitySelected;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWhom;

  @NonNull
  public final TextView tvbloodSelected;

  /**
   * Only bind calls this constructor, and only after it has checked each looked-up view for null.
   * The arguments follow the field order, and rootView and rootview receive the same object.
   */
  private ActivityFilterScreenActivtiyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomSheet, @NonNull Button btSave,
      @NonNull LinearLayout empty, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMain, @NonNull CoordinatorLayout rootview,
      @NonNull RangeSeekBar rsbAge, @NonNull RangeSeekBar rsbDistance,
      @NonNull RelativeLayout rvAvailable, @NonNull RelativeLayout rvBloodGroup,
      @NonNull RelativeLayout rvEnthinicity, @NonNull RelativeLayout rvInterested,
      @NonNull Toolbar toolbar, @NonNull TextView tvAge, @NonNull TextView tvBoth,
      @NonNull TextView tvDistance, @NonNull TextView tvEthinicitySelected,
      @NonNull TextView tvSelect, @NonNull TextView tvType, @NonNull TextView tvWhom,
      @NonNull TextView tvbloodSelected) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.btSave = btSave;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.rootview = rootview;
    this.rsbAge = rsbAge;
    this.rsbDistance = rsbDistance;
    this.rvAvailable = rvAvailable;
    this.rvBloodGroup = rvBloodGroup;
    this.rvEnthinicity = rvEnthinicity;
    this.rvInterested = rvInterested;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvBoth = tvBoth;
    this.tvDistance = tvDistance;
    this.tvEthinicitySelected = tvEthinicitySelected;
    this.tvSelect = tvSelect;
    this.tvType = tvType;
    this.tvWhom = tvWhom;
    this.tvbloodSelected = tvbloodSelected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the inflater
   * creates no parent-based layout params for the root.
   */
  @NonNull
  public static ActivityFilterScreenActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFilterScreenActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from the parent without adding the root to it. The root is added below only on request, and
    // before bind runs, so if bind then throws for a missing view the root is already attached.
    View root = inflater.inflate(R.layout.activity_filter_screen_activtiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterScreenActivtiyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was missing,
    // and the code after the block can report it.
    int id;
    // Labeled block: every break jumps past the return to the error path, so reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The first id in this order that finds nothing is the one reported; for example, if
      // both btSave and toolbar are absent, the message names btSave.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // The root itself is bound as rootview. If the layout's root is another type, this cast
      // throws a ClassCastException instead of the NullPointerException below.
      CoordinatorLayout rootview = (CoordinatorLayout) rootView;

      // RangeSeekBar is a custom class from another package. The result of findViewById is cast by
      // the assignment, so a view with this id of another class throws a ClassCastException
      // instead of being reported as missing.
      id = R.id.rsbAge;
      RangeSeekBar rsbAge = rootView.findViewById(id);
      if (rsbAge == null) {
        break missingId;
      }

      id = R.id.rsbDistance;
      RangeSeekBar rsbDistance = rootView.findViewById(id);
      if (rsbDistance == null) {
        break missingId;
      }

      id = R.id.rvAvailable;
      RelativeLayout rvAvailable = rootView.findViewById(id);
      if (rvAvailable == null) {
        break missingId;
      }

      id = R.id.rvBloodGroup;
      RelativeLayout rvBloodGroup = rootView.findViewById(id);
      if (rvBloodGroup == null) {
        break missingId;
      }

      id = R.id.rvEnthinicity;
      RelativeLayout rvEnthinicity = rootView.findViewById(id);
      if (rvEnthinicity == null) {
        break missingId;
      }

      id = R.id.rvInterested;
      RelativeLayout rvInterested = rootView.findViewById(id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextView tvBoth = rootView.findViewById(id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEthinicitySelected;
      TextView tvEthinicitySelected = rootView.findViewById(id);
      if (tvEthinicitySelected == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhom;
      TextView tvWhom = rootView.findViewById(id);
      if (tvWhom == null) {
        break missingId;
      }

      id = R.id.tvbloodSelected;
      TextView tvbloodSelected = rootView.findViewById(id);
      if (tvbloodSelected == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both root fields end up as the same object.
      return new ActivityFilterScreenActivtiyBinding((CoordinatorLayout) rootView, appbar,
          bottomSheet, btSave, empty, recyclerView, rlMain, rootview, rsbAge, rsbDistance,
          rvAvailable, rvBloodGroup, rvEnthinicity, rvInterested, toolbar, tvAge, tvBoth, tvDistance,
          tvEthinicitySelected, tvSelect, tvType, tvWhom, tvbloodSelected);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // only runs on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
