/*
 * Holds typed references to the 24 views with ids that bind looks up in the activity_ppt_detail
 * layout, so callers read fields instead of repeating id searches. Either inflate overload builds
 * the view tree from the layout and passes its root to bind; a caller can also call bind on a tree
 * it already has. bind finds each id in a fixed order and builds the object only once all of them
 * are present, so every public field is non-null for the life of the instance. A missing view
 * stops with a NullPointerException naming that id, and a root that is not a ConstraintLayout
 * fails the cast.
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

public final class ActivityPptDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and typed as ConstraintLayout because bind casts the
   * root to that type; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, which only bind calls
   * after a successful lookup, so none is null while the instance exists. Field names are the
   * layout ids in camel case, for example bottom_operation_layout becomes bottomOperationLayout.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomOperationLayout;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final TextView collectionText;

  @NonNull
  public final LinearLayout collectionView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout editView;

  /**
   * Typed as FrameLayout even though its id is fullscreen_recycler: bind assigns the view found
   * under that id to a FrameLayout variable, so the layout must put a FrameLayout or a subclass
   * there, or that assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fullscreenRecycler;

  @NonNull
  public final ConstraintLayout fullscreenView;

  @NonNull
  public final FrameLayout normalView;

  @NonNull
  public final ImageView pptAuthorAvatar;

  @NonNull
  public final TextView pptAuthorText;

  /**
   * Held as a plain View, so only View methods such as visibility or click listeners are usable
   * without a cast; rightLayout and statusBar below are the same.
   */
  @NonNull
  public final View pptAuthorView;

  @NonNull
  public final RecyclerView pptCatalog;

  @NonNull
  public final TextView pptTitle;

  @NonNull
  public final ImageView refuseImage;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final LinearLayout refuseView;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final View statusBar;

  /**
   * Private so that instances come only from bind, after every view has been found. The parameter
   * order must match the argument list in bind's return, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityPptDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomOperationLayout, @NonNull ImageView collectionImage,
      @NonNull TextView collectionText, @NonNull LinearLayout collectionView,
      @NonNull ImageView deleteImage, @NonNull TextView deleteText,
      @NonNull LinearLayout deleteView, @NonNull ImageView editImage, @NonNull TextView editText,
      @NonNull LinearLayout editView, @NonNull FrameLayout fullscreenRecycler,
      @NonNull ConstraintLayout fullscreenView, @NonNull FrameLayout normalView,
      @NonNull ImageView pptAuthorAvatar, @NonNull TextView pptAuthorText,
      @NonNull View pptAuthorView, @NonNull RecyclerView pptCatalog, @NonNull TextView pptTitle,
      @NonNull ImageView refuseImage, @NonNull TextView refuseText,
      @NonNull LinearLayout refuseView, @NonNull View rightLayout, @NonNull View statusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomOperationLayout = bottomOperationLayout;
    this.collectionImage = collectionImage;
    this.collectionText = collectionText;
    this.collectionView = collectionView;
    this.deleteImage = deleteImage;
    this.deleteText = deleteText;
    this.deleteView = deleteView;
    this.editImage = editImage;
    this.editText = editText;
    this.editView = editView;
    this.fullscreenRecycler = fullscreenRecycler;
    this.fullscreenView = fullscreenView;
    this.normalView = normalView;
    this.pptAuthorAvatar = pptAuthorAvatar;
    this.pptAuthorText = pptAuthorText;
    this.pptAuthorView = pptAuthorView;
    this.pptCatalog = pptCatalog;
    this.pptTitle = pptTitle;
    this.refuseImage = refuseImage;
    this.refuseText = refuseText;
    this.refuseView = refuseView;
    this.rightLayout = rightLayout;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's kind for
    // the root. Attaching is always false here and is done explicitly below, so a true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ppt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and any caller holding an existing tree share this single lookup and
    // check step.
    return bind(root);
  }

  @NonNull
  public static ActivityPptDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break leaves this block with id still holding the lookup that returned null and skips the
    // constructor; control never falls off the end of the block because it ends in a return.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_operation_layout;
      LinearLayout bottomOperationLayout = rootView.findViewById(id);
      if (bottomOperationLayout == null) {
        break missingId;
      }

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

      id = R.id.delete_image;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.delete_view;
      LinearLayout deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LinearLayout editView = rootView.findViewById(id);
      if (editView == null) {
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

      id = R.id.refuse_image;
      ImageView refuseImage = rootView.findViewById(id);
      if (refuseImage == null) {
        break missingId;
      }

      id = R.id.refuse_text;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.refuse_view;
      LinearLayout refuseView = rootView.findViewById(id);
      if (refuseView == null) {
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

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityPptDetailBinding((ConstraintLayout) rootView, backBtn,
          bottomOperationLayout, collectionImage, collectionText, collectionView, deleteImage,
          deleteText, deleteView, editImage, editText, editView, fullscreenRecycler, fullscreenView,
          normalView, pptAuthorAvatar, pptAuthorText, pptAuthorView, pptCatalog, pptTitle,
          refuseImage, refuseText, refuseView, rightLayout, statusBar);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if only
    // ppt_catalog is absent, the first seventeen lookups pass, the eighteenth breaks, and the
    // message ends with id/ppt_catalog after the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
