/*
 * Wraps the popup_menu layout, rooted at a ConstraintLayout, in an object exposing ten child
 * views: seven LinearLayouts, two ImageViews and a TextView. Both inflate overloads funnel into
 * bind, so ids are resolved and checked in one place. bind looks the views up in a fixed order and
 * constructs the binding only once all ten are found; otherwise it throws, naming the first absent
 * id. The fields are public and final, so callers read the views directly but cannot swap them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addHome;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout editHome;

  @NonNull
  public final LinearLayout gesture;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller, so each argument has already been checked against null.
   */
  private PopupMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addHome,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contact,
      @NonNull LinearLayout editHome, @NonNull LinearLayout gesture,
      @NonNull LinearLayout refresh, @NonNull ImageView setting, @NonNull LinearLayout topLayout,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addHome = addHome;
    this.bottomLayout = bottomLayout;
    this.contact = contact;
    this.editHome = editHome;
    this.gesture = gesture;
    this.refresh = refresh;
    this.setting = setting;
    this.topLayout = topLayout;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported: if both setting and userName are missing, the
    // error names setting because its lookup runs first and breaks out.
    missingId: {
      id = R.id.addHome;
      LinearLayout addHome = rootView.findViewById(id);
      if (addHome == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.editHome;
      LinearLayout editHome = rootView.findViewById(id);
      if (editHome == null) {
        break missingId;
      }

      id = R.id.gesture;
      LinearLayout gesture = rootView.findViewById(id);
      if (gesture == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new PopupMenuBinding((ConstraintLayout) rootView, addHome, bottomLayout, contact,
          editHome, gesture, refresh, setting, topLayout, userAvatar, userName);
    }
    // Resolves the last assigned id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
