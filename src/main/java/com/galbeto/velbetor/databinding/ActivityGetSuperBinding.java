/*
 * Holds references to every view with an id in the activity_get_super layout, so callers read
 * fields instead of repeating lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves the thirteen required children by id and then calls the private
 * constructor. bind can also be called on its own, on a tree inflated elsewhere. A missing child
 * stops construction with a NullPointerException naming that id, so every public field of a
 * returned instance is non-null.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.github.demono.AutoScrollViewPager;
import com.zhpan.indicator.DrawableIndicator;

/**
 * The constructor is private, so instances come only from bind, and the final fields keep the same
 * views for the life of the binding.
 */
public final class ActivityGetSuperBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the tree's root to CoordinatorLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final DrawableIndicator dotsIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout lineatLayout;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final AppCompatTextView tvCancle;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AutoScrollViewPager vipPager;

  private ActivityGetSuperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatTextView desc, @NonNull DrawableIndicator dotsIndicator,
      @NonNull Guideline guideline, @NonNull LinearLayout lineatLayout,
      @NonNull RecyclerView rvPack, @NonNull AppCompatTextView tvCancle,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvText1, @NonNull AppCompatTextView tvText2,
      @NonNull AutoScrollViewPager vipPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.desc = desc;
    this.dotsIndicator = dotsIndicator;
    this.guideline = guideline;
    this.lineatLayout = lineatLayout;
    this.rvPack = rvPack;
    this.tvCancle = tvCancle;
    this.tvNo = tvNo;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vipPager = vipPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. With true, the inflater would return
    // the parent rather than the layout's own root, and bind needs that root. The parent is still
    // passed so that layout params are built for it.
    View root = inflater.inflate(R.layout.activity_get_super, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSuperBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so lookups run in the
    // order written and stop at the first missing id.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DrawableIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lineatLayout;
      LinearLayout lineatLayout = rootView.findViewById(id);
      if (lineatLayout == null) {
        break missingId;
      }

      id = R.id.rvPack;
      RecyclerView rvPack = rootView.findViewById(id);
      if (rvPack == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      AppCompatTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText1;
      AppCompatTextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      AppCompatTextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.vipPager;
      AutoScrollViewPager vipPager = rootView.findViewById(id);
      if (vipPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ActivityGetSuperBinding((CoordinatorLayout) rootView, btnCancel, btnContinue,
          desc, dotsIndicator, guideline, lineatLayout, rvPack, tvCancle, tvNo, tvText, tvText1,
          tvText2, vipPager);
    }
    // Example: if btn_continue is absent, btnCancel has already been found and id equals
    // R.id.btn_continue. The message then ends with that id's resource name in
    // package:id/btn_continue form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
