/*
 * Maps the item_create_ppt_image layout to final fields: a ConstraintLayout root, two ImageViews
 * (deleteBtn and image) and a TextView position. Instances are made only through bind, reached
 * directly or via either inflate overload. bind checks the three children in field order before
 * building the object.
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

public final class ItemCreatePptImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView position;

  private ItemCreatePptImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ImageView image, @NonNull TextView position) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.image = image;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePptImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePptImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_ppt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePptImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run in the order delete_btn, image, position. If both image and position
    // are absent, only image is reported, because the first null breaks out at once.
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = (ImageView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so the constructor receives non-null views.
      return new ItemCreatePptImageBinding((ConstraintLayout) rootView, deleteBtn, image, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
