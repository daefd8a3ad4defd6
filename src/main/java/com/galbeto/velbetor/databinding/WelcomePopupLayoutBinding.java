/*
 * Binds the welcome popup layout to non-null fields: a CardView root with a header
 * ConstraintLayout, two images and five texts. Both inflate methods finish in bind. bind takes
 * cvRoot from the root itself and looks up the other eight children by id, in the order the fields
 * are declared. The first absent child stops the lookups and throws a NullPointerException naming
 * it, so a partly filled instance is never returned.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class WelcomePopupLayoutBinding implements ViewBinding {
  /**
   * This is the same CardView as cvRoot, since both are set from the single root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvVelbetor;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvUpload;

  @NonNull
  public final AppCompatTextView tvWelcome;

  private WelcomePopupLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull CardView cvRoot,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvVelbetor, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvUpload,
      @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cvRoot = cvRoot;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvVelbetor = tvVelbetor;
    this.tvComplete = tvComplete;
    this.tvText = tvText;
    this.tvUpload = tvUpload;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.welcome_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomePopupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one is reported by its resource name.
    int id;
    // id always holds the most recent lookup, so after a break it names exactly the missing child;
    // for example, a missing ivLogo ends the block before tvVelbetor is searched.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      // Not an id lookup; this cast throws ClassCastException if the layout root is not a
      // CardView, before the remaining lookups run.
      CardView cvRoot = (CardView) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvVelbetor;
      AppCompatTextView tvVelbetor = rootView.findViewById(id);
      if (tvVelbetor == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      AppCompatTextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new WelcomePopupLayoutBinding((CardView) rootView, clHeader, cvRoot, ivClose, ivLogo,
          tvVelbetor, tvComplete, tvText, tvUpload, tvWelcome);
    }
    // Reachable only through a break; the id is rendered as its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
