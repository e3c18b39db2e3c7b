/*
 * Binds the four views with ids in the activity_setting layout, under a LinearLayout root, using
 * the same flow as the other bindings: inflate creates the tree, and bind checks each id in order
 * and builds the object only when all are present, throwing a NullPointerException that names the
 * first missing id.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type, so the layout's outermost element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aboutView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout contactView;

  /**
   * This is the androidx.appcompat Toolbar; a platform Toolbar under this id makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aboutView, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout contactView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.arrowRight = arrowRight;
    this.contactView = contactView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attachToParent is true, the root is
    // added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break leaves with id naming the first view that was not found and skips the constructor.
    missingId: {
      id = R.id.aboutView;
      ConstraintLayout aboutView = rootView.findViewById(id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.contactView;
      ConstraintLayout contactView = rootView.findViewById(id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, aboutView, arrowRight,
          contactView, toolbar);
    }
    // For example, if only toolbar is missing, three lookups pass and the message ends with
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
