/*
 * Holds typed references to the views of the item_connect layout: a ConstraintLayout root, an
 * ImageView in connectBtn and a TextView in title. Callers can inflate the layout through inflate,
 * which ends in bind, or pass an already inflated view straight to bind. Either way, every field
 * is non-null once an instance exists.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ItemConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectBtn;

  @NonNull
  public final TextView title;

  private ItemConnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connectBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, but passing parent lets it build layout params
    // for the root. Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return inside this block. A null result breaks
    // out to the throw below, which names the first missing id in lookup order.
    missingId: {
      id = R.id.connectBtn;
      ImageView connectBtn = (ImageView) rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemConnectBinding((ConstraintLayout) rootView, connectBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
