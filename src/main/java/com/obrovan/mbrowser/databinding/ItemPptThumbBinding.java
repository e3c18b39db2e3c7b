/*
 * Binds the item_ppt_thumb layout: a ConstraintLayout root holding a TextView allSize, a plain
 * View selectedView and an ImageView thumbImage. Either inflate overload or a direct call to bind
 * yields the binding. bind resolves the three ids in order and throws a NullPointerException with
 * the resource name of the first one missing.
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

public final class ItemPptThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSize;

  /**
   * Typed only as View, so any widget class under selected_view satisfies the binding.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final ImageView thumbImage;

  private ItemPptThumbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allSize,
      @NonNull View selectedView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.allSize = allSize;
    this.selectedView = selectedView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root even when a parent is given. Because
    // attaching is done by hand below, bind is never handed the parent itself.
    View root = inflater.inflate(R.layout.item_ppt_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptThumbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_size;
      TextView allSize = (TextView) rootView.findViewById(id);
      if (allSize == null) {
        break missingId;
      }

      id = R.id.selected_view;
      // No cast is applied, so this lookup can fail only when the view is absent, never because it
      // has the wrong class.
      View selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      return new ItemPptThumbBinding((ConstraintLayout) rootView, allSize, selectedView,
          thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
