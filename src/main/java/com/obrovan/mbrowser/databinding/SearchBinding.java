/*
 * Binds the search layout, whose ConstraintLayout root carries a SearchView and two ImageViews.
 * bind looks those three up by id and throws, naming the first missing one. searchContainer is not
 * looked up but is the root view itself, so getRoot() and searchContainer return the same object.
 * The inflate overloads inflate the layout and delegate to bind.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;
import com.obrovan.mbrowser.view.SearchView;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchRefresh;

  @NonNull
  public final ImageView searchSslStatus;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView search,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchRefresh,
      @NonNull ImageView searchSslStatus) {
    this.rootView = rootView;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchRefresh = searchRefresh;
    this.searchSslStatus = searchSslStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than the parent, which is what
    // bind expects to receive and cast.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.search;
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // No id check: the container field is the root, cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here before searchRefresh is looked up.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = R.id.searchRefresh;
      ImageView searchRefresh = rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.searchSslStatus;
      ImageView searchSslStatus = rootView.findViewById(id);
      if (searchSslStatus == null) {
        break missingId;
      }

      return new SearchBinding((ConstraintLayout) rootView, search, searchContainer, searchRefresh,
          searchSslStatus);
    }
    // id is R.id.search, R.id.searchRefresh or R.id.searchSslStatus, whichever lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
