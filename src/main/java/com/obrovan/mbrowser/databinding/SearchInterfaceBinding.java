/*
 * Binds the search_interface layout: a LinearLayout root with three ImageButtons and a TextView,
 * plus searchBar, which is the root itself rather than a child. bind resolves the buttons and the
 * query text by id, and the inflate overloads inflate the layout and then call bind. Any id that
 * cannot be found stops the binding with a NullPointerException naming it.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class SearchInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonQuit;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchQuery;

  private SearchInterfaceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonNext, @NonNull ImageButton buttonQuit,
      @NonNull LinearLayout searchBar, @NonNull TextView searchQuery) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonQuit = buttonQuit;
    this.searchBar = searchBar;
    this.searchQuery = searchQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing attach false keeps the returned view
    // equal to the layout root, which bind casts.
    View root = inflater.inflate(R.layout.search_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInterfaceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookups run back, next, quit, then search_query; the first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_quit;
      ImageButton buttonQuit = rootView.findViewById(id);
      if (buttonQuit == null) {
        break missingId;
      }

      // searchBar and rootView refer to the same LinearLayout; this cast runs before search_query
      // is looked up, so a root that is not a LinearLayout throws ClassCastException even if that
      // view is missing.
      LinearLayout searchBar = (LinearLayout) rootView;

      id = R.id.search_query;
      TextView searchQuery = rootView.findViewById(id);
      if (searchQuery == null) {
        break missingId;
      }

      return new SearchInterfaceBinding((LinearLayout) rootView, buttonBack, buttonNext,
          buttonQuit, searchBar, searchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
