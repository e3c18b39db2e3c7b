/*
 * Binds the about-screen layout to typed view references. inflate turns the layout resource into a
 * view tree, and bind looks up five required child views by ID under that root and passes them,
 * with the root, to the private constructor. Callers then use the public final fields and getRoot.
 * A binding exists only once every view was found; otherwise bind throws, naming the first missing
 * ID.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final ConstraintLayout privacyView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout userServiceView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView privacyArrow, @NonNull ConstraintLayout privacyView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout userServiceView) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.privacyArrow = privacyArrow;
    this.privacyView = privacyView;
    this.toolbar = toolbar;
    this.userServiceView = userServiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching it; the optional add follows separately. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.privacyArrow;
      ImageView privacyArrow = rootView.findViewById(id);
      if (privacyArrow == null) {
        break missingId;
      }

      id = R.id.privacyView;
      ConstraintLayout privacyView = rootView.findViewById(id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userServiceView;
      ConstraintLayout userServiceView = rootView.findViewById(id);
      if (userServiceView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAboutBinding((LinearLayout) rootView, arrowRight, privacyArrow,
          privacyView, toolbar, userServiceView);
    }
    // Example: if arrow_right is found but privacyArrow is absent, id is left at
    // R.id.privacyArrow, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
