/*
 * Wraps R.layout.activity_trimmer, whose root is a K4LVideoTrimmer, in a binding that exposes that
 * root both through getRoot() and as timeLine. inflate optionally attaches the root to parent and
 * then calls bind, which does no ID lookups.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public final class ActivityTrimmerBinding implements ViewBinding {
  @NonNull
  private final K4LVideoTrimmer rootView;

  @NonNull
  public final K4LVideoTrimmer timeLine;

  private ActivityTrimmerBinding(@NonNull K4LVideoTrimmer rootView,
      @NonNull K4LVideoTrimmer timeLine) {
    this.rootView = rootView;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public K4LVideoTrimmer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    // Explicit null check, because no findViewById call here would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // timeLine and rootView are the same object; the cast throws ClassCastException if the root is
    // not a K4LVideoTrimmer.
    K4LVideoTrimmer timeLine = (K4LVideoTrimmer) rootView;

    return new ActivityTrimmerBinding((K4LVideoTrimmer) rootView, timeLine);
  }
}
