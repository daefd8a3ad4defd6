/*
 * Binds activity_login, whose root is a FrameLayout. bind finds the two EditTexts and three
 * LinearLayouts by ID under that root and passes them to the private constructor, or throws naming
 * the first missing ID. Both inflate methods build the tree from the resource and always route
 * through bind, and getRoot returns the FrameLayout.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout fbClick;

  @NonNull
  public final EditText password;

  /**
   * Found by lookup under the root, not taken from rootView, so it is the LinearLayout carrying
   * that ID rather than the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout signInButton;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout fbClick, @NonNull EditText password,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout signInButton) {
    this.rootView = rootView;
    this.email = email;
    this.fbClick = fbClick;
    this.password = password;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes the layout params. The view is added to
   * parent afterward when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order email, fb_click, password, rootLayout, sign_in_button. The first
    // null ends the block, and only that ID is named in the exception.
    missingId: {
      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fb_click;
      LinearLayout fbClick = rootView.findViewById(id);
      if (fbClick == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      LinearLayout signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only after all five views were found; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((FrameLayout) rootView, email, fbClick, password, rootLayout,
          signInButton);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName gives its readable
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
