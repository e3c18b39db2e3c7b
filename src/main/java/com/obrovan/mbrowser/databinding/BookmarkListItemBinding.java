/*
 * Binds one bookmark list row: a LinearLayout root with a favicon image and a title text. inflate
 * loads the bookmark_list_item layout, attaches it only on request, and then calls bind. bind
 * finds both children by id and either returns the binding or throws for the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class BookmarkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faviconBookmark;

  @NonNull
  public final TextView textBookmark;

  private BookmarkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faviconBookmark, @NonNull TextView textBookmark) {
    this.rootView = rootView;
    this.faviconBookmark = faviconBookmark;
    this.textBookmark = textBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Passing false here keeps the returned view as the
    // row root that bind expects.
    View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
    if (attachToParent) {
      // For list rows, attachToParent is normally false, because the container adds rows itself. A
      // true value with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.faviconBookmark;
      ImageView faviconBookmark = rootView.findViewById(id);
      if (faviconBookmark == null) {
        break missingId;
      }

      id = R.id.textBookmark;
      TextView textBookmark = rootView.findViewById(id);
      if (textBookmark == null) {
        break missingId;
      }

      // The root cast requires the row's top view to be a LinearLayout.
      return new BookmarkListItemBinding((LinearLayout) rootView, faviconBookmark, textBookmark);
    }
    // The id still holds whichever lookup failed: faviconBookmark if the first failed, otherwise
    // textBookmark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
