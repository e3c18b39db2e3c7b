/*
 * Wraps the user screen's inflated view tree and holds direct references to eight of its children.
 * The inflate methods build the tree from the activity_user layout and then pass it to bind;
 * callers that already have the tree call bind directly. bind looks up each child by id in a fixed
 * order and creates the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id that was not found. The references are final, so later code reads them without
 * searching the tree again.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nameArrowRight;

  @NonNull
  public final ConstraintLayout nameView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView avatar, @NonNull ConstraintLayout avatarView, @NonNull TextView logout,
      @NonNull TextView name, @NonNull ImageView nameArrowRight,
      @NonNull ConstraintLayout nameView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.avatar = avatar;
    this.avatarView = avatarView;
    this.logout = logout;
    this.name = name;
    this.nameArrowRight = nameArrowRight;
    this.nameView = nameView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout's own root rather than the
    // parent. The parent is still used to build layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ConstraintLayout avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_arrow_right;
      ImageView nameArrowRight = rootView.findViewById(id);
      if (nameArrowRight == null) {
        break missingId;
      }

      id = R.id.nameView;
      ConstraintLayout nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserBinding((LinearLayout) rootView, arrowRight, avatar, avatarView,
          logout, name, nameArrowRight, nameView, toolbar);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if avatar is absent, arrow_right was found and the six later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
