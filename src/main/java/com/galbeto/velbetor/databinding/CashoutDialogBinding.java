/*
 * Binds the cash-out dialog layout: inflate builds R.layout.cashout_dialog and passes its root to
 * bind, which looks up the submit button, four text input fields and the close container and
 * stores them in public final fields. Each field is assigned once in the private constructor, so a
 * binding either holds all six views or is never created. Callers read the fields and getRoot to
 * fill and show the dialog.
 */
package com.galbeto.velbetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.galbeto.velbetor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CashoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etCashout;

  @NonNull
  public final TextInputEditText etEmailAddress;

  @NonNull
  public final TextInputEditText etPaypalAddress;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final LinearLayout icClose;

  private CashoutDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etCashout, @NonNull TextInputEditText etEmailAddress,
      @NonNull TextInputEditText etPaypalAddress, @NonNull TextInputEditText etRemarks,
      @NonNull LinearLayout icClose) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCashout = etCashout;
    this.etEmailAddress = etEmailAddress;
    this.etPaypalAddress = etPaypalAddress;
    this.etRemarks = etRemarks;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the inflated
    // layout itself; an attaching inflate would return the parent instead, which is not what bind
    // expects.
    View root = inflater.inflate(R.layout.cashout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if both btnSubmit and etRemarks are absent, the exception
      // names btnSubmit, the first failing id.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCashout;
      TextInputEditText etCashout = rootView.findViewById(id);
      if (etCashout == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      TextInputEditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etPaypalAddress;
      TextInputEditText etPaypalAddress = rootView.findViewById(id);
      if (etPaypalAddress == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      // The resource id is ic_close while the field is icClose; the lookup goes by the id, so
      // renaming it in the layout means changing R.id.ic_close here.
      id = R.id.ic_close;
      LinearLayout icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      return new CashoutDialogBinding((LinearLayout) rootView, btnSubmit, etCashout, etEmailAddress,
          etPaypalAddress, etRemarks, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
