/*
 * Binds the change-name layout: a LinearLayout root with a required EditText and Toolbar exposed
 * as final fields. inflate builds the view tree and hands it to bind, which constructs the binding
 * only after both lookups succeed and otherwise throws, naming the absent ID.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params match parent. The optional
    // addView follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    // Lookups run in field order, so if both views are missing the error reports nameEt only.
    missingId: {
      id = R.id.nameEt;
      // findViewById searches the root and its descendants. A view with this ID but another type
      // fails the assignment with ClassCastException instead of being reported as missing.
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityChangeNameBinding((LinearLayout) rootView, nameEt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
