/*
 * Binds the activity_image_crop layout, whose root FrameLayout is itself the container field.
 * inflate loads the layout unattached, adds it to a parent if asked, and passes it to bind. bind
 * does no id lookups, so it never fails on a missing child; it can fail only on a null root or a
 * root of the wrong type.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

import java.util.Objects;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityImageCropBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast can run.
    Objects.requireNonNull(rootView, "rootView");

    // container and rootView are the same view, so container and getRoot() return one object.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityImageCropBinding((FrameLayout) rootView, container);
  }
}
