/*
 * Binds looking_for_dialog: a LinearLayout root holding a CustomNumberPicker and two
 * RangeSeekBars. inflate builds the tree and passes its root to bind. bind finds the three
 * children in order and returns the binding, or throws naming the first ID it could not find.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velbetor.uyloo.com.velbetor.customview.CustomNumberPicker;

import com.galbeto.velbetor.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class LookingForDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomNumberPicker numberPicker1;

  /**
   * RangeSeekBar is used without a type argument here, so this binding does not fix the number
   * type of its values.
   */
  @NonNull
  public final RangeSeekBar rsbAge;

  @NonNull
  public final RangeSeekBar rsbDistance;

  private LookingForDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNumberPicker numberPicker1, @NonNull RangeSeekBar rsbAge,
      @NonNull RangeSeekBar rsbDistance) {
    this.rootView = rootView;
    this.numberPicker1 = numberPicker1;
    this.rsbAge = rsbAge;
    this.rsbDistance = rsbDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookingForDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookingForDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.looking_for_dialog, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookingForDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    // A null lookup breaks here with id on the failed ID; success returns from inside.
    missingId: {
      id = R.id.numberPicker1;
      CustomNumberPicker numberPicker1 = rootView.findViewById(id);
      if (numberPicker1 == null) {
        break missingId;
      }

      id = R.id.rsbAge;
      // rsbAge and rsbDistance share a type, so swapping their IDs in the layout would pass every
      // check. Only the ID ties each field to its view.
      RangeSeekBar rsbAge = rootView.findViewById(id);
      if (rsbAge == null) {
        break missingId;
      }

      id = R.id.rsbDistance;
      RangeSeekBar rsbDistance = rootView.findViewById(id);
      if (rsbDistance == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LookingForDialogBinding((LinearLayout) rootView, numberPicker1, rsbAge,
          rsbDistance);
    }
    // Example: if rsbAge is absent, the message names rsbAge and rsbDistance is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
