/*
 * Wraps the item_create_ppt layout so callers reach its ConstraintLayout root, its addBtn
 * ImageView and its position TextView without lookups. Both inflate overloads end in bind. bind
 * finds each child by id and fails fast with a NullPointerException naming the first id it cannot
 * find.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ItemCreatePptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView position;

  private ItemCreatePptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_ppt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. When
    // it is false, the returned root stays detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_btn;
      // The cast fixes the expected widget type: if the view under add_btn is not an ImageView,
      // bind throws ClassCastException instead of the missing-view error.
      ImageView addBtn = (ImageView) rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      return new ItemCreatePptBinding((ConstraintLayout) rootView, addBtn, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
