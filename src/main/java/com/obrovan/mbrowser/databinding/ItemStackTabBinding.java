/*
 * Exposes the views of the item_stack_tab layout, whose root is a CardView, through five final
 * fields: three ImageViews (closeBtn, logoImg, webPic), a ConstraintLayout itemView and a TextView
 * title. bind locates the five in declaration order and constructs the binding only if all exist.
 * inflate just builds the tree and defers to bind.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ItemStackTabBinding implements ViewBinding {
  /**
   * Private and typed as CardView, the class of the layout root, which getRoot returns.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView webPic;

  private ItemStackTabBinding(@NonNull CardView rootView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout itemView, @NonNull ImageView logoImg, @NonNull TextView title,
      @NonNull ImageView webPic) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.itemView = itemView;
    this.logoImg = logoImg;
    this.title = title;
    this.webPic = webPic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStackTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stack_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStackTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both title and webPic are missing, the exception names title, because lookups stop at the
    // first null.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = (ConstraintLayout) rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = (ImageView) rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webPic;
      ImageView webPic = (ImageView) rootView.findViewById(id);
      if (webPic == null) {
        break missingId;
      }

      // The cast requires a CardView root. Calling bind on a view of another class throws
      // ClassCastException after the lookups succeed.
      return new ItemStackTabBinding((CardView) rootView, closeBtn, itemView, logoImg, title,
          webPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
