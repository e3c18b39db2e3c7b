/*
 * Binds the view_hand_shank_btn layout, a ConstraintLayout root with a title TextView and an edit
 * TextView. Both inflate overloads end in bind, which looks up edit and then title and throws on
 * the first one missing, so neither field of a constructed instance is null.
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

/**
 * A view binding class for the view_hand_shank_btn.xml file.
 */
public final class ViewHandShankBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView title;

  private ViewHandShankBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandShankBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandShankBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_hand_shank_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandShankBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; it runs only after
      // both lookups succeed.
      return new ViewHandShankBtnBinding((ConstraintLayout) rootView, edit, title);
    }
    // If edit and title are both absent, only edit is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
