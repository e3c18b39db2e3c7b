/*
 * Binds the create-bulletin layout, a LinearLayout root with six required children: two EditTexts,
 * two ImageViews, a TextView and a FrameLayout held in the toolbar field. inflate builds the tree
 * and passes it to bind. bind checks the IDs in order and constructs the binding only when all are
 * present, otherwise throwing with the first absent ID's resource name.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityCreateBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText descEt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView push;

  @NonNull
  public final EditText titleEt;

  /**
   * Typed as FrameLayout, unlike the Toolbar fields that the other bindings here look up under the
   * same R.id.toolbar, so Toolbar methods are not available through it.
   */
  @NonNull
  public final FrameLayout toolbar;

  private ActivityCreateBulletinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull EditText descEt, @NonNull ImageView image,
      @NonNull TextView push, @NonNull EditText titleEt, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descEt = descEt;
    this.image = image;
    this.push = push;
    this.titleEt = titleEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBulletinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc_et;
      EditText descEt = rootView.findViewById(id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.push;
      // A view of another class under this ID fails the assignment with ClassCastException rather
      // than taking the missing-view path.
      TextView push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCreateBulletinBinding((LinearLayout) rootView, backBtn, descEt, image,
          push, titleEt, toolbar);
    }
    // Example: if backBtn is present and desc_et is absent, id holds R.id.desc_et and the message
    // ends with that resource name, not the field name descEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
