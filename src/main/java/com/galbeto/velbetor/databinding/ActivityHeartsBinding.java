/*
 * Binds the activity_hearts layout: three text views and a toolbar that is itself wrapped in a
 * ToolbarLayoutBinding. bind finds each required view by id in order, binds the toolbar's view to
 * its own binding class as it goes, and builds the instance only when all four lookups succeed. A
 * null lookup throws a NullPointerException naming the missing id.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityHeartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view. It is created in bind from the view found under
   * R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCashOut;

  @NonNull
  public final AppCompatTextView tvHeartText;

  @NonNull
  public final AppCompatTextView tvHearts;

  private ActivityHeartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AppCompatTextView tvCashOut,
      @NonNull AppCompatTextView tvHeartText, @NonNull AppCompatTextView tvHearts) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvCashOut = tvCashOut;
    this.tvHeartText = tvHeartText;
    this.tvHearts = tvHearts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives the view via
    // addView.
    View root = inflater.inflate(R.layout.activity_hearts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a missing toolbar is reported before any text view is checked.
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything ToolbarLayoutBinding.bind throws therefore
      // surfaces ahead of a check on tvCashOut, tvHeartText or tvHearts.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.tvCashOut;
      AppCompatTextView tvCashOut = rootView.findViewById(id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_heart_text;
      AppCompatTextView tvHeartText = rootView.findViewById(id);
      if (tvHeartText == null) {
        break missingId;
      }

      id = R.id.tvHearts;
      AppCompatTextView tvHearts = rootView.findViewById(id);
      if (tvHearts == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout because of the cast.
      return new ActivityHeartsBinding((ConstraintLayout) rootView, binding_toolbarLayout, tvCashOut,
          tvHeartText, tvHearts);
    }
    // id still holds the last attempted lookup, so the message names the first view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
