/*
 * Binds text_dialog_layout, a LinearLayout root with a single EditText named etInPut. inflate
 * inflates the layout and calls bind. bind throws if etInPut cannot be found and otherwise returns
 * a binding whose two fields are both non-null.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class TextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInPut;

  private TextDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInPut) {
    this.rootView = rootView;
    this.etInPut = etInPut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, as in the single-argument overload. In that
    // case it only affects the layout params of the inflated root.
    View root = inflater.inflate(R.layout.text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etInPut;
      // findViewById returns its result typed to the variable, so a view with this ID that is not
      // an EditText throws ClassCastException instead of being reported as missing.
      EditText etInPut = rootView.findViewById(id);
      if (etInPut == null) {
        break missingId;
      }

      return new TextDialogLayoutBinding((LinearLayout) rootView, etInPut);
    }
    // With only one lookup, id here is always the etInPut ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
