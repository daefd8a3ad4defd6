/*
 * Binds the activity_demo layout, whose root is a ScrollView, to typed fields for a RangeSeekBar
 * from the org.florescu rangeseekbar library and a FrameLayout. inflate builds the tree from the
 * resource and calls bind. bind looks up both children by id and throws NullPointerException
 * naming the first one absent, so the constructor only receives views that were found.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RangeSeekBar rangeSeekBarTextColorWithCode;

  @NonNull
  public final FrameLayout seekbarPlaceholder;

  private ActivityDemoBinding(@NonNull ScrollView rootView,
      @NonNull RangeSeekBar rangeSeekBarTextColorWithCode,
      @NonNull FrameLayout seekbarPlaceholder) {
    this.rootView = rootView;
    this.rangeSeekBarTextColorWithCode = rangeSeekBarTextColorWithCode;
    this.seekbarPlaceholder = seekbarPlaceholder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rangeSeekBarTextColorWithCode;
      // A view with this id that is not a RangeSeekBar throws ClassCastException at the cast
      // rather than reaching the missing-id path.
      RangeSeekBar rangeSeekBarTextColorWithCode = (RangeSeekBar) rootView.findViewById(id);
      if (rangeSeekBarTextColorWithCode == null) {
        break missingId;
      }

      // The id is seekbar_placeholder while the field is seekbarPlaceholder. If the view is
      // missing, the exception names the id, for example
      // "com.galbeto.velbetor:id/seekbar_placeholder".
      id = R.id.seekbar_placeholder;
      FrameLayout seekbarPlaceholder = (FrameLayout) rootView.findViewById(id);
      if (seekbarPlaceholder == null) {
        break missingId;
      }

      // The root cast here fails with ClassCastException if the layout's top view is not a
      // ScrollView.
      return new ActivityDemoBinding((ScrollView) rootView, rangeSeekBarTextColorWithCode,
          seekbarPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
