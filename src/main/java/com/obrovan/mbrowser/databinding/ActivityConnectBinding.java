/*
 * Binds the connect layout to typed fields covering ten required child views, among them a
 * WebView, a RecyclerView and two views of app-specific types. inflate creates the tree from the
 * layout resource and passes it to bind, which resolves the IDs in a fixed order and constructs
 * the binding only when all of them resolve. Callers then reach the views through the public final
 * fields, with getRoot returning the ConstraintLayout root.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;
import com.obrovan.mbrowser.connect.TestView;
import com.obrovan.mbrowser.connect.view.HandShankView;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout connectLayout;

  /**
   * Typed as plain View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View connectStatusView;

  @NonNull
  public final HandShankView handShankLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trackPadBtn;

  /**
   * Declared as TestView, so the view carrying trackPadView in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TestView trackPadView;

  @NonNull
  public final WebView webView;

  /**
   * All eleven references are fixed here and never reassigned. The constructor is private, so only
   * bind, after its null checks, can call it.
   */
  private ActivityConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectLayout, @NonNull View connectStatusView,
      @NonNull HandShankView handShankLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull ImageView loadingView, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar,
      @NonNull ImageView trackPadBtn, @NonNull TestView trackPadView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.connectLayout = connectLayout;
    this.connectStatusView = connectStatusView;
    this.handShankLayout = handShankLayout;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.trackPadBtn = trackPadBtn;
    this.trackPadView = trackPadView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. Attaching is deferred to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.connectLayout;
      ConstraintLayout connectLayout = rootView.findViewById(id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectStatusView;
      View connectStatusView = rootView.findViewById(id);
      if (connectStatusView == null) {
        break missingId;
      }

      id = R.id.handShankLayout;
      HandShankView handShankLayout = rootView.findViewById(id);
      if (handShankLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackPadBtn;
      ImageView trackPadBtn = rootView.findViewById(id);
      if (trackPadBtn == null) {
        break missingId;
      }

      id = R.id.trackPadView;
      TestView trackPadView = rootView.findViewById(id);
      if (trackPadView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityConnectBinding((ConstraintLayout) rootView, connectLayout,
          connectStatusView, handShankLayout, loadingLayout, loadingView, recycler, toolbar,
          trackPadBtn, trackPadView, webView);
    }
    // Example: if connectLayout through toolbar are found but trackPadBtn is absent, id still
    // holds R.id.trackPadBtn, so that resource name ends the message and the later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
