/*
 * Binds the contact layout, whose ConstraintLayout root holds nineteen required child views: four
 * EditTexts, six TextViews, four plain Views, two Buttons, an ImageView, a nested ConstraintLayout
 * and a Toolbar. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves every ID in a fixed order and builds the binding only when all are present, otherwise
 * throwing with the first absent resource name. Callers read and change the views through the
 * public final fields, and getRoot returns the root.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final EditText mobileModelEt;

  /**
   * Plain View fields such as this one expose only View methods; the layout may place any View
   * subclass under this ID.
   */
  @NonNull
  public final View mobileModelLine;

  @NonNull
  public final TextView mobileModelTv;

  @NonNull
  public final EditText problemEt;

  @NonNull
  public final View problemEtLine;

  @NonNull
  public final View problemLine;

  @NonNull
  public final TextView problemTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageView successIcon;

  /**
   * A ConstraintLayout found under the root. successIcon, successMessage and successTitle are
   * separate fields, each looked up from the root rather than from this layout.
   */
  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvModelEt;

  @NonNull
  public final View tvModelLine;

  @NonNull
  public final TextView tvModelTv;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type (four
   * EditTexts, six TextViews, four Views), so a swap would still compile and bind the wrong view
   * to a field.
   */
  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull EditText contactEt, @NonNull TextView contactTv, @NonNull EditText mobileModelEt,
      @NonNull View mobileModelLine, @NonNull TextView mobileModelTv, @NonNull EditText problemEt,
      @NonNull View problemEtLine, @NonNull View problemLine, @NonNull TextView problemTv,
      @NonNull Button submitBtn, @NonNull ImageView successIcon,
      @NonNull ConstraintLayout successLayout, @NonNull TextView successMessage,
      @NonNull TextView successTitle, @NonNull Toolbar toolbar, @NonNull EditText tvModelEt,
      @NonNull View tvModelLine, @NonNull TextView tvModelTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contactEt = contactEt;
    this.contactTv = contactTv;
    this.mobileModelEt = mobileModelEt;
    this.mobileModelLine = mobileModelLine;
    this.mobileModelTv = mobileModelTv;
    this.problemEt = problemEt;
    this.problemEtLine = problemEtLine;
    this.problemLine = problemLine;
    this.problemTv = problemTv;
    this.submitBtn = submitBtn;
    this.successIcon = successIcon;
    this.successLayout = successLayout;
    this.successMessage = successMessage;
    this.successTitle = successTitle;
    this.toolbar = toolbar;
    this.tvModelEt = tvModelEt;
    this.tvModelLine = tvModelLine;
    this.tvModelTv = tvModelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case and camelCase while the fields are all camelCase, so a
      // missing-view message names the resource, e.g. contact_et, not the field contactEt.
      id = R.id.contact_et;
      EditText contactEt = rootView.findViewById(id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.mobile_model_et;
      EditText mobileModelEt = rootView.findViewById(id);
      if (mobileModelEt == null) {
        break missingId;
      }

      id = R.id.mobileModelLine;
      View mobileModelLine = rootView.findViewById(id);
      if (mobileModelLine == null) {
        break missingId;
      }

      id = R.id.mobileModelTv;
      TextView mobileModelTv = rootView.findViewById(id);
      if (mobileModelTv == null) {
        break missingId;
      }

      id = R.id.problemEt;
      EditText problemEt = rootView.findViewById(id);
      if (problemEt == null) {
        break missingId;
      }

      id = R.id.problemEtLine;
      View problemEtLine = rootView.findViewById(id);
      if (problemEtLine == null) {
        break missingId;
      }

      id = R.id.problemLine;
      View problemLine = rootView.findViewById(id);
      if (problemLine == null) {
        break missingId;
      }

      id = R.id.problemTv;
      TextView problemTv = rootView.findViewById(id);
      if (problemTv == null) {
        break missingId;
      }

      // Reached only when the ten views before this one were found, since each earlier break skips
      // every later lookup.
      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.successLayout;
      ConstraintLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = rootView.findViewById(id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Same naming split: the field tvModelEt is bound to the ID tv_model_et.
      id = R.id.tv_model_et;
      EditText tvModelEt = rootView.findViewById(id);
      if (tvModelEt == null) {
        break missingId;
      }

      id = R.id.tvModelLine;
      View tvModelLine = rootView.findViewById(id);
      if (tvModelLine == null) {
        break missingId;
      }

      id = R.id.tvModelTv;
      TextView tvModelTv = rootView.findViewById(id);
      if (tvModelTv == null) {
        break missingId;
      }

      // Nineteen non-null views plus the root reach the constructor. The cast requires the root to
      // be a ConstraintLayout and throws ClassCastException for any other type.
      return new ActivityContactBinding((ConstraintLayout) rootView, closeBtn, contactEt, contactTv,
          mobileModelEt, mobileModelLine, mobileModelTv, problemEt, problemEtLine, problemLine,
          problemTv, submitBtn, successIcon, successLayout, successMessage, successTitle, toolbar,
          tvModelEt, tvModelLine, tvModelTv);
    }
    // Example: if every view up to toolbar exists but tv_model_et does not, id holds
    // R.id.tv_model_et and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
