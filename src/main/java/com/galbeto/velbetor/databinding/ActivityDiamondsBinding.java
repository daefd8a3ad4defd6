/*
 * Binds the activity_diamonds layout, a RelativeLayout root, to typed fields for a button, a
 * container, a progress bar, a RecyclerView, four text views and an included toolbar layout.
 * inflate builds the tree and calls bind. bind looks up each view by id in a fixed order, wraps
 * the included layout in its own ToolbarLayoutBinding and passes everything to the private
 * constructor. A missing id ends the lookups and throws NullPointerException naming that id, so
 * the constructor only runs after every lookup has succeeded.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityDiamondsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final LinearLayout diamondLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds a binding for the included layout rather than a View; the included views are reached
   * through that binding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvDiamondBalance;

  @NonNull
  public final AppCompatTextView tvDiamondText;

  @NonNull
  public final AppCompatTextView tvTerms;

  private ActivityDiamondsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LinearLayout diamondLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycleView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AppCompatTextView tvDiamond,
      @NonNull AppCompatTextView tvDiamondBalance, @NonNull AppCompatTextView tvDiamondText,
      @NonNull AppCompatTextView tvTerms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.diamondLayout = diamondLayout;
    this.progress = progress;
    this.recycleView = recycleView;
    this.toolbarLayout = toolbarLayout;
    this.tvDiamond = tvDiamond;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvDiamondText = tvDiamondText;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are missing the message names only
      // the first, with btnContinue ahead of the rest.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = (AppCompatButton) rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      LinearLayout diamondLayout = (LinearLayout) rootView.findViewById(id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Kept as a plain View with no cast, because it is handed whole to ToolbarLayoutBinding.bind
      // below.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before tv_diamond is looked up, so any exception from this nested bind surfaces ahead
      // of a missing tv_diamond or a later id.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Ids here use underscores, such as tv_diamond_balance, while fields are camelCase, such as
      // tvDiamondBalance; the missing-id message shows the underscore form.
      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      AppCompatTextView tvDiamondBalance = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_diamond_text;
      AppCompatTextView tvDiamondText = (AppCompatTextView) rootView.findViewById(id);
      if (tvDiamondText == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      AppCompatTextView tvTerms = (AppCompatTextView) rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root cast comes last here, so a missing child is reported before a wrong root type
      // would throw ClassCastException.
      return new ActivityDiamondsBinding((RelativeLayout) rootView, btnContinue, diamondLayout,
          progress, recycleView, binding_toolbarLayout, tvDiamond, tvDiamondBalance, tvDiamondText,
          tvTerms);
    }
    // Only reached after a break, so id is the first required view not found; the resources come
    // from the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
