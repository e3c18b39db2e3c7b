/*
 * Binds the media_layout_fragment_image_crop layout: a ConstraintLayout root with a plain View
 * bottomActionArea, a TextView btnCancel, a Button btnOk and a CropIwaView cropView from the
 * cropiwa library. inflate builds the tree and forwards it to bind. bind checks all four ids in
 * declaration order and throws a NullPointerException naming the first missing one.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;
import com.steelkiwi.cropiwa.CropIwaView;

public final class MediaLayoutFragmentImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomActionArea;

  @NonNull
  public final TextView btnCancel;

  /**
   * Declared as Button, while btnCancel is a TextView. Each cast in bind must match the widget
   * class in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final CropIwaView cropView;

  private MediaLayoutFragmentImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomActionArea, @NonNull TextView btnCancel, @NonNull Button btnOk,
      @NonNull CropIwaView cropView) {
    this.rootView = rootView;
    this.bottomActionArea = bottomActionArea;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayoutFragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayoutFragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_layout_fragment_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLayoutFragmentImageCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomActionArea;
      // Not cast, because the field is a plain View, so any widget under bottomActionArea is
      // accepted.
      View bottomActionArea = rootView.findViewById(id);
      if (bottomActionArea == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cropView;
      // This cast requires the view under cropView to be a CropIwaView or a subclass of it.
      CropIwaView cropView = (CropIwaView) rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      // All four views are resolved before construction, so the binding never holds a null
      // reference.
      return new MediaLayoutFragmentImageCropBinding((ConstraintLayout) rootView, bottomActionArea,
          btnCancel, btnOk, cropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
