/*
 * Binds the drawer toggle layout, a ConstraintLayout holding one SwitchCompat, so the switch can
 * be reached through a field rather than a tree search. The inflate overloads build the view and
 * pass it to bind, which can also be used on a view inflated elsewhere.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;

public final class MenuToggleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat drawerSwitch;

  private MenuToggleButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat drawerSwitch) {
    this.rootView = rootView;
    this.drawerSwitch = drawerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuToggleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuToggleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent true adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_toggle_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuToggleButtonLayoutBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is used, and the id is resolved to its
    // resource name only on the failure path.
    SwitchCompat drawerSwitch = rootView.findViewById(R.id.drawer_switch);
    if (drawerSwitch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.drawer_switch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a missing switch reports a NullPointerException even when
    // the root is not a ConstraintLayout.
    return new MenuToggleButtonLayoutBinding((ConstraintLayout) rootView, drawerSwitch);
  }
}
