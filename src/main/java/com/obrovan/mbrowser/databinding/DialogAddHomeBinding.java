/*
 * Binds the add-home dialog layout: a title, an edit field, a cancel text, a sure button, and two
 * container views. The inflate methods load dialog_add_home and pass the tree to bind. bind
 * resolves the six ids in a fixed order and either builds the binding with all of them or throws,
 * naming the first id it failed to find.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class DialogAddHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * The view with id ok is a LinearLayout rather than a button, so any click handling attaches to
   * the whole container.
   */
  @NonNull
  public final LinearLayout ok;

  @NonNull
  public final TextView title;

  private DialogAddHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull TextView cancel, @NonNull EditText edit, @NonNull ConstraintLayout llTop,
      @NonNull LinearLayout ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cancel = cancel;
    this.edit = edit;
    this.llTop = llTop;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_add_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first, so a layout lacking both btn_sure and title reports btn_sure.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ok;
      LinearLayout ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogAddHomeBinding((LinearLayout) rootView, btnSure, cancel, edit, llTop, ok,
          title);
    }
    // Runs only after a break out of the labelled block, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
