/*
 * Gives typed, non-null references to the 26 views of the activity_ppt_main layout that bind looks
 * up. Among them are paired image, text and container views for the collection, next and previous
 * controls, with a separate next and previous pair for the fullscreen area. inflate builds the
 * tree from the layout and hands its root to bind, which a caller may also use directly on an
 * existing tree. bind resolves the ids one by one in a fixed order and builds the object only
 * after all of them are found; otherwise it throws a NullPointerException naming the first absent
 * id. The root must be a ConstraintLayout because bind casts it.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityPptMainBinding implements ViewBinding {
  /**
   * The top-level view, kept private and exposed through getRoot; its type follows the cast in
   * bind, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and comes from a lookup in bind that has already been checked for
   * null, so these references stay non-null for as long as the binding exists. Each name is the
   * camel-case form of its layout id, for example fullscreen_next_image becomes
   * fullscreenNextImage.
   */
  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final TextView collectionText;

  @NonNull
  public final LinearLayout collectionView;

  @NonNull
  public final ImageView fullscreenNextImage;

  @NonNull
  public final TextView fullscreenNextText;

  @NonNull
  public final LinearLayout fullscreenNextView;

  @NonNull
  public final ImageView fullscreenPrevImage;

  @NonNull
  public final TextView fullscreenPrevText;

  @NonNull
  public final LinearLayout fullscreenPrevView;

  /**
   * Declared as FrameLayout despite its id: bind assigns the view under fullscreen_recycler to a
   * FrameLayout variable, so any other widget type placed there in the layout throws
   * ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout fullscreenRecycler;

  @NonNull
  public final ConstraintLayout fullscreenView;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout nextView;

  @NonNull
  public final FrameLayout normalView;

  @NonNull
  public final ImageView pptAuthorAvatar;

  @NonNull
  public final TextView pptAuthorText;

  /**
   * Only View is guaranteed for this field, as for rightLayout and statusBar, so callers need a
   * cast for anything beyond View methods.
   */
  @NonNull
  public final View pptAuthorView;

  @NonNull
  public final RecyclerView pptCatalog;

  @NonNull
  public final TextView pptTitle;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final TextView prevText;

  @NonNull
  public final LinearLayout prevView;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final View statusBar;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups. The argument
   * list in bind must keep this exact order, since runs of same-typed parameters, such as the
   * image, text and container triples, would still compile if swapped.
   */
  private ActivityPptMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectionImage, @NonNull TextView collectionText,
      @NonNull LinearLayout collectionView, @NonNull ImageView fullscreenNextImage,
      @NonNull TextView fullscreenNextText, @NonNull LinearLayout fullscreenNextView,
      @NonNull ImageView fullscreenPrevImage, @NonNull TextView fullscreenPrevText,
      @NonNull LinearLayout fullscreenPrevView, @NonNull FrameLayout fullscreenRecycler,
      @NonNull ConstraintLayout fullscreenView, @NonNull ImageView mineAvatar,
      @NonNull ImageView nextImage, @NonNull TextView nextText, @NonNull LinearLayout nextView,
      @NonNull FrameLayout normalView, @NonNull ImageView pptAuthorAvatar,
      @NonNull TextView pptAuthorText, @NonNull View pptAuthorView, @NonNull RecyclerView pptCatalog,
      @NonNull TextView pptTitle, @NonNull ImageView prevImage, @NonNull TextView prevText,
      @NonNull LinearLayout prevView, @NonNull View rightLayout, @NonNull View statusBar) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.collectionText = collectionText;
    this.collectionView = collectionView;
    this.fullscreenNextImage = fullscreenNextImage;
    this.fullscreenNextText = fullscreenNextText;
    this.fullscreenNextView = fullscreenNextView;
    this.fullscreenPrevImage = fullscreenPrevImage;
    this.fullscreenPrevText = fullscreenPrevText;
    this.fullscreenPrevView = fullscreenPrevView;
    this.fullscreenRecycler = fullscreenRecycler;
    this.fullscreenView = fullscreenView;
    this.mineAvatar = mineAvatar;
    this.nextImage = nextImage;
    this.nextText = nextText;
    this.nextView = nextView;
    this.normalView = normalView;
    this.pptAuthorAvatar = pptAuthorAvatar;
    this.pptAuthorText = pptAuthorText;
    this.pptAuthorView = pptAuthorView;
    this.pptCatalog = pptCatalog;
    this.pptTitle = pptTitle;
    this.prevImage = prevImage;
    this.prevText = prevText;
    this.prevView = prevView;
    this.rightLayout = rightLayout;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the same root that was given to bind, with the ConstraintLayout type kept.
    return rootView;
  }

  @NonNull
  public static ActivityPptMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-specific layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params of the parent's kind, while
    // attachToRoot stays false so the root is added only through addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ppt_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All construction goes through bind, so an inflated tree gets the same missing-view check as
    // a tree handed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPptMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each break jumps past the constructor call with id set to the view that was not found; the
    // block's final return means reaching the code after it always implies a missing view.
    missingId: {
      id = R.id.collection_image;
      ImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collection_text;
      TextView collectionText = rootView.findViewById(id);
      if (collectionText == null) {
        break missingId;
      }

      id = R.id.collection_view;
      LinearLayout collectionView = rootView.findViewById(id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.fullscreen_next_image;
      ImageView fullscreenNextImage = rootView.findViewById(id);
      if (fullscreenNextImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_next_text;
      TextView fullscreenNextText = rootView.findViewById(id);
      if (fullscreenNextText == null) {
        break missingId;
      }

      id = R.id.fullscreen_next_view;
      LinearLayout fullscreenNextView = rootView.findViewById(id);
      if (fullscreenNextView == null) {
        break missingId;
      }

      id = R.id.fullscreen_prev_image;
      ImageView fullscreenPrevImage = rootView.findViewById(id);
      if (fullscreenPrevImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_prev_text;
      TextView fullscreenPrevText = rootView.findViewById(id);
      if (fullscreenPrevText == null) {
        break missingId;
      }

      id = R.id.fullscreen_prev_view;
      LinearLayout fullscreenPrevView = rootView.findViewById(id);
      if (fullscreenPrevView == null) {
        break missingId;
      }

      id = R.id.fullscreen_recycler;
      FrameLayout fullscreenRecycler = rootView.findViewById(id);
      if (fullscreenRecycler == null) {
        break missingId;
      }

      id = R.id.fullscreen_view;
      ConstraintLayout fullscreenView = rootView.findViewById(id);
      if (fullscreenView == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      ImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.next_view;
      LinearLayout nextView = rootView.findViewById(id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.normal_view;
      FrameLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.ppt_author_avatar;
      ImageView pptAuthorAvatar = rootView.findViewById(id);
      if (pptAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ppt_author_text;
      TextView pptAuthorText = rootView.findViewById(id);
      if (pptAuthorText == null) {
        break missingId;
      }

      id = R.id.ppt_author_view;
      View pptAuthorView = rootView.findViewById(id);
      if (pptAuthorView == null) {
        break missingId;
      }

      id = R.id.ppt_catalog;
      RecyclerView pptCatalog = rootView.findViewById(id);
      if (pptCatalog == null) {
        break missingId;
      }

      id = R.id.ppt_title;
      TextView pptTitle = rootView.findViewById(id);
      if (pptTitle == null) {
        break missingId;
      }

      id = R.id.prev_image;
      ImageView prevImage = rootView.findViewById(id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.prev_text;
      TextView prevText = rootView.findViewById(id);
      if (prevText == null) {
        break missingId;
      }

      id = R.id.prev_view;
      LinearLayout prevView = rootView.findViewById(id);
      if (prevView == null) {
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

      // Runs only after all 26 lookups return non-null; casting the root throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityPptMainBinding((ConstraintLayout) rootView, collectionImage,
          collectionText, collectionView, fullscreenNextImage, fullscreenNextText,
          fullscreenNextView, fullscreenPrevImage, fullscreenPrevText, fullscreenPrevView,
          fullscreenRecycler, fullscreenView, mineAvatar, nextImage, nextText, nextView, normalView,
          pptAuthorAvatar, pptAuthorText, pptAuthorView, pptCatalog, pptTitle, prevImage, prevText,
          prevView, rightLayout, statusBar);
    }
    // Converts the failing numeric id to its package:type/entry name for the message. For example,
    // with next_view absent, the first fourteen lookups pass, the fifteenth breaks, and the
    // message ends with id/next_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
