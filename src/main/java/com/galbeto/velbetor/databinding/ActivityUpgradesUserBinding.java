/*
 * Wraps the view tree of the activity_upgrades_user layout so callers get typed references to its
 * seventeen child views instead of looking each one up by id. Either inflate overload builds the
 * tree and passes its root to bind. bind resolves every child once, in a fixed order, and throws
 * if any is absent. A caller may also call bind directly on a view inflated elsewhere. All fields
 * are final and set only by the private constructor, so a binding never changes after bind returns
 * it, and getRoot hands back the same CoordinatorLayout the children were found under.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityUpgradesUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires; each public field below was found under it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnVwEarnCredit;

  @NonNull
  public final AppCompatButton btnVwFame;

  @NonNull
  public final AppCompatButton btnVwGiftCredit;

  @NonNull
  public final AppCompatButton btnVwSuper;

  @NonNull
  public final AppCompatImageView imgVwEarnCredit;

  @NonNull
  public final AppCompatImageView imgVwGiftCredit;

  @NonNull
  public final AppCompatImageView imgVwSame;

  @NonNull
  public final AppCompatImageView imgVwSuper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEarn;

  @NonNull
  public final AppCompatTextView tvFame;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final AppCompatTextView tvSuper;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private ActivityUpgradesUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnVwEarnCredit, @NonNull AppCompatButton btnVwFame,
      @NonNull AppCompatButton btnVwGiftCredit, @NonNull AppCompatButton btnVwSuper,
      @NonNull AppCompatImageView imgVwEarnCredit, @NonNull AppCompatImageView imgVwGiftCredit,
      @NonNull AppCompatImageView imgVwSame, @NonNull AppCompatImageView imgVwSuper,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvEarn,
      @NonNull AppCompatTextView tvFame, @NonNull AppCompatTextView tvGift,
      @NonNull AppCompatTextView tvSuper, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView txt4) {
    this.rootView = rootView;
    this.btnVwEarnCredit = btnVwEarnCredit;
    this.btnVwFame = btnVwFame;
    this.btnVwGiftCredit = btnVwGiftCredit;
    this.btnVwSuper = btnVwSuper;
    this.imgVwEarnCredit = imgVwEarnCredit;
    this.imgVwGiftCredit = imgVwGiftCredit;
    this.imgVwSame = imgVwSame;
    this.imgVwSuper = imgVwSuper;
    this.toolbar = toolbar;
    this.tvEarn = tvEarn;
    this.tvFame = tvFame;
    this.tvGift = tvGift;
    this.tvSuper = tvSuper;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and has no layout
   * params from a container.
   */
  @NonNull
  public static ActivityUpgradesUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradesUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout root itself
    // rather than the parent; a non-null parent is still used to build the root's layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_upgrades_user, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing view the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradesUserBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only that id is reported; with
    // both btnVwFame and txt4 missing, the exception names btnVwFame and txt4 is never searched.
    missingId: {
      id = R.id.btnVwEarnCredit;
      // findViewById infers its type from the variable, so a view of another type under this id
      // throws ClassCastException here rather than the missing-view error.
      AppCompatButton btnVwEarnCredit = rootView.findViewById(id);
      if (btnVwEarnCredit == null) {
        break missingId;
      }

      id = R.id.btnVwFame;
      AppCompatButton btnVwFame = rootView.findViewById(id);
      if (btnVwFame == null) {
        break missingId;
      }

      id = R.id.btnVwGiftCredit;
      AppCompatButton btnVwGiftCredit = rootView.findViewById(id);
      if (btnVwGiftCredit == null) {
        break missingId;
      }

      id = R.id.btnVwSuper;
      AppCompatButton btnVwSuper = rootView.findViewById(id);
      if (btnVwSuper == null) {
        break missingId;
      }

      id = R.id.imgVwEarnCredit;
      AppCompatImageView imgVwEarnCredit = rootView.findViewById(id);
      if (imgVwEarnCredit == null) {
        break missingId;
      }

      id = R.id.imgVwGiftCredit;
      AppCompatImageView imgVwGiftCredit = rootView.findViewById(id);
      if (imgVwGiftCredit == null) {
        break missingId;
      }

      id = R.id.imgVwSame;
      AppCompatImageView imgVwSame = rootView.findViewById(id);
      if (imgVwSame == null) {
        break missingId;
      }

      id = R.id.imgVwSuper;
      AppCompatImageView imgVwSuper = rootView.findViewById(id);
      if (imgVwSuper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      AppCompatTextView tvEarn = rootView.findViewById(id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvFame;
      AppCompatTextView tvFame = rootView.findViewById(id);
      if (tvFame == null) {
        break missingId;
      }

      id = R.id.tvGift;
      AppCompatTextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvSuper;
      AppCompatTextView tvSuper = rootView.findViewById(id);
      if (tvSuper == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      AppCompatTextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; a different root
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityUpgradesUserBinding((CoordinatorLayout) rootView, btnVwEarnCredit,
          btnVwFame, btnVwGiftCredit, btnVwSuper, imgVwEarnCredit, imgVwGiftCredit, imgVwSame,
          imgVwSuper, toolbar, tvEarn, tvFame, tvGift, tvSuper, txt1, txt2, txt3, txt4);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // the number into its full resource name, and throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
