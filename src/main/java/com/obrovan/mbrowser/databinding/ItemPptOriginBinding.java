/*
 * Gives typed access to ten child views of the item_ppt_origin layout under a ConstraintLayout
 * root: five TextViews, three FrameLayouts, a ConstraintLayout and an ImageView. inflate creates
 * the tree and forwards it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves the ids one by one in the order the fields are declared, and constructs the binding
 * only when all ten are found. To add a view, a field, a constructor parameter and a lookup must
 * be added together.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ItemPptOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutH5;

  @NonNull
  public final FrameLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final FrameLayout delBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout editBtn;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView returnReasonBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that none of the ten
   * arguments is null.
   */
  private ItemPptOriginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutH5,
      @NonNull FrameLayout authorLayout, @NonNull TextView authorName, @NonNull FrameLayout delBtn,
      @NonNull TextView desc, @NonNull FrameLayout editBtn, @NonNull ConstraintLayout editLayout,
      @NonNull ImageView image, @NonNull TextView returnReasonBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutH5 = aboutH5;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.delBtn = delBtn;
    this.desc = desc;
    this.editBtn = editBtn;
    this.editLayout = editLayout;
    this.image = image;
    this.returnReasonBtn = returnReasonBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root its layout params. Attachment is done by addView
    // below, so bind always receives the layout's own root and never the parent, which inflating
    // with attachment would return.
    View root = inflater.inflate(R.layout.item_ppt_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptOriginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run in a fixed order, and the first null stops the search. When several views
    // are missing, only the earliest id in this sequence appears in the exception, so about_h5 is
    // reported before title.
    missingId: {
      id = R.id.about_h5;
      TextView aboutH5 = (TextView) rootView.findViewById(id);
      if (aboutH5 == null) {
        break missingId;
      }

      id = R.id.author_layout;
      FrameLayout authorLayout = (FrameLayout) rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = (TextView) rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.del_btn;
      FrameLayout delBtn = (FrameLayout) rootView.findViewById(id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      FrameLayout editBtn = (FrameLayout) rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // findViewById searches the whole subtree below the root, so a view such as this
      // ConstraintLayout is found at any nesting depth.
      ConstraintLayout editLayout = (ConstraintLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.returnReasonBtn;
      TextView returnReasonBtn = (TextView) rootView.findViewById(id);
      if (returnReasonBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All ten references are non-null here. The root itself must be a ConstraintLayout, or the
      // cast throws.
      return new ItemPptOriginBinding((ConstraintLayout) rootView, aboutH5, authorLayout,
          authorName, delBtn, desc, editBtn, editLayout, image, returnReasonBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
