/*
 * Binds the browser_content layout, whose root FrameLayout is itself exposed as the content frame.
 * bind does no id lookups. It checks only for a null root and casts the root, so there is no
 * missing-view path as in the other bindings.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class BrowserContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private BrowserContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind order as the other bindings; attachment happens separately from
    // inflation.
    View root = inflater.inflate(R.layout.browser_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserContentBinding bind(@NonNull View rootView) {
    // An explicit check, because without child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame and rootView refer to the same object, so views added to contentFrame go
    // directly under the root.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new BrowserContentBinding((FrameLayout) rootView, contentFrame);
  }
}
