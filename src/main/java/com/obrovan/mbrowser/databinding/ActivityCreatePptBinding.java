/*
 * Binds the activity_create_ppt layout to typed view fields. The inflate overloads load the layout
 * without attaching it, add it to a parent only when asked, and then pass the root to bind. bind
 * looks up ten child views by id in a fixed order. It either builds the binding from all of them
 * or throws an error naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to one and getRoot returns it as that type.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityCreatePptBinding implements ViewBinding {
  /**
   * The root passed to bind, reachable only through getRoot; the public fields below are all views
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView normalView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView topHint;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * that is what keeps the NonNull annotations on the fields true.
   */
  private ActivityCreatePptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomHint, @NonNull TextView cancelBtn, @NonNull ImageView normalView,
      @NonNull RecyclerView recycler, @NonNull View rightLayout, @NonNull View statusBar,
      @NonNull TextView submitBtn, @NonNull TextView title, @NonNull EditText titleEt,
      @NonNull TextView topHint) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.cancelBtn = cancelBtn;
    this.normalView = normalView;
    this.recycler = recycler;
    this.rightLayout = rightLayout;
    this.statusBar = statusBar;
    this.submitBtn = submitBtn;
    this.title = title;
    this.titleEt = titleEt;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; the addView below is then the only place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_create_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    // A null lookup breaks out of this labelled block straight to the throw below, and the return
    // at its end is reached only when all ten views were found.
    missingId: {
      id = R.id.bottom_hint;
      TextView bottomHint = rootView.findViewById(id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.normal_view;
      ImageView normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.top_hint;
      TextView topHint = rootView.findViewById(id);
      if (topHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even after every id was found.
      return new ActivityCreatePptBinding((ConstraintLayout) rootView, bottomHint, cancelBtn,
          normalView, recycler, rightLayout, statusBar, submitBtn, title, titleEt, topHint);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name, so a
    // missing recycler yields a message ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
