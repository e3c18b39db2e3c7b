/*
 * Binds the activity_main layout, a LinearLayout root with seven ImageView children and a
 * ConstraintLayout child, to typed fields. inflate loads the layout unattached, adds it to the
 * parent on request, and hands the root to bind. bind looks up the eight children in a fixed order
 * and throws an error naming the first missing id. uiLayout is not looked up at all; it is the
 * root itself, so uiLayout and getRoot() return the same LinearLayout.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView screenBtn;

  @NonNull
  public final ImageView tabsBtn;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout uiLayout;

  /**
   * Receives the root twice, once as rootView and once as uiLayout.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView forwardBtn,
      @NonNull ImageView homeBtn, @NonNull ConstraintLayout loadingLayout,
      @NonNull ImageView loadingView, @NonNull ImageView menuBtn, @NonNull ImageView nextBtn,
      @NonNull ImageView screenBtn, @NonNull ImageView tabsBtn,
      @NonNull LinearLayout uiLayout) {
    this.rootView = rootView;
    this.forwardBtn = forwardBtn;
    this.homeBtn = homeBtn;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.menuBtn = menuBtn;
    this.nextBtn = nextBtn;
    this.screenBtn = screenBtn;
    this.tabsBtn = tabsBtn;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, so bind
    // gets the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    // Each failed lookup jumps straight to the error. For example, if menu_btn is absent, the four
    // views before it are found and the message names menu_btn.
    missingId: {
      id = R.id.forward_btn;
      ImageView forwardBtn = rootView.findViewById(id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.screen_btn;
      ImageView screenBtn = rootView.findViewById(id);
      if (screenBtn == null) {
        break missingId;
      }

      id = R.id.tabs_btn;
      ImageView tabsBtn = rootView.findViewById(id);
      if (tabsBtn == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so a root of any other type throws
      // ClassCastException here.
      LinearLayout uiLayout = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, forwardBtn, homeBtn, loadingLayout,
          loadingView, menuBtn, nextBtn, screenBtn, tabsBtn, uiLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
