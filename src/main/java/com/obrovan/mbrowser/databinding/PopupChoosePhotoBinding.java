/*
 * Binds the popup_choose_photo layout, whose root is a ConstraintLayout, to three TextView fields.
 * The inflate overloads inflate the layout and delegate to bind, which finds cameraBtn, cancel and
 * galleryBtn by id in that order and builds the instance. The first id not found stops the search
 * and is reported in a NullPointerException.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class PopupChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraBtn;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView galleryBtn;

  private PopupChoosePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraBtn, @NonNull TextView cancel, @NonNull TextView galleryBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancel = cancel;
    this.galleryBtn = galleryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChoosePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A break from this block skips the constructor call, so reaching the throw below means id
    // holds the first id for which findViewById returned null.
    missingId: {
      id = R.id.cameraBtn;
      TextView cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      TextView galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      return new PopupChoosePhotoBinding((ConstraintLayout) rootView, cameraBtn, cancel, galleryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
