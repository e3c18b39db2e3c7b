/*
 * Binds the activity_tabs layout's ConstraintLayout root and its three views with ids (two
 * ImageViews and a RecyclerView). inflate builds the tree and passes its root to bind, which
 * checks addBtn, backBtn and recycler in that order and constructs the object only when all three
 * exist, so the fields are never null.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityTabsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast bind applies.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recycler;

  private ActivityTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView backBtn, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // On a missing view, the break keeps that view's id and skips the constructor.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ActivityTabsBinding((ConstraintLayout) rootView, addBtn, backBtn, recycler);
    }
    // For example, if only recycler is absent, the message ends with id/recycler, after the
    // resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
