/*
 * Binds the activity_login layout to fifteen typed child views plus its ConstraintLayout root.
 * inflate loads the layout without attaching it, adds it to the parent only when attachToParent is
 * true, and passes the root to bind. bind resolves the children by id in a fixed order and builds
 * the binding only when every one exists; otherwise it throws an error naming the first missing
 * id. Each view it finds must also be of its field's declared type, or the implicit cast on
 * assignment throws ClassCastException instead.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;
import com.obrovan.mbrowser.view.CustomWebView;
import com.obrovan.mbrowser.view.PhoneCode;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root, exposed as a ConstraintLayout through getRoot; the public fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final View editPhoneLine;

  @NonNull
  public final TextView getCodeBtn;

  /**
   * Found by id anywhere in the tree, since findViewById searches the whole subtree, so nesting in
   * the layout does not change how bind finds it.
   */
  @NonNull
  public final ConstraintLayout inputCodeLayout;

  @NonNull
  public final TextView inputCodeTitle;

  @NonNull
  public final ConstraintLayout inputPhoneLayout;

  @NonNull
  public final PhoneCode phoneCode;

  @NonNull
  public final TextView phoneNumTitle;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView verifyBtn;

  @NonNull
  public final CustomWebView webView;

  /**
   * Private; bind is the only caller and passes views it already checked for null, which is what
   * makes the NonNull annotations hold.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCode,
      @NonNull CheckBox checkBox, @NonNull EditText editPhone, @NonNull View editPhoneLine,
      @NonNull TextView getCodeBtn, @NonNull ConstraintLayout inputCodeLayout,
      @NonNull TextView inputCodeTitle, @NonNull ConstraintLayout inputPhoneLayout,
      @NonNull PhoneCode phoneCode, @NonNull TextView phoneNumTitle,
      @NonNull TextView phoneTitle, @NonNull TextView serviceText, @NonNull View statusView,
      @NonNull TextView verifyBtn, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.checkBox = checkBox;
    this.editPhone = editPhone;
    this.editPhoneLine = editPhoneLine;
    this.getCodeBtn = getCodeBtn;
    this.inputCodeLayout = inputCodeLayout;
    this.inputCodeTitle = inputCodeTitle;
    this.inputPhoneLayout = inputPhoneLayout;
    this.phoneCode = phoneCode;
    this.phoneNumTitle = phoneNumTitle;
    this.phoneTitle = phoneTitle;
    this.serviceText = serviceText;
    this.statusView = statusView;
    this.verifyBtn = verifyBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs; attaching is then done by the addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below names the first missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw, and only passing every check
    // reaches the return. For example, if editPhone is absent, areaCode and checkBox are found, id
    // is left as R.id.editPhone, and the message names editPhone.
    missingId: {
      id = R.id.areaCode;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPhoneLine;
      View editPhoneLine = rootView.findViewById(id);
      if (editPhoneLine == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.inputCodeLayout;
      ConstraintLayout inputCodeLayout = rootView.findViewById(id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.inputCodeTitle;
      TextView inputCodeTitle = rootView.findViewById(id);
      if (inputCodeTitle == null) {
        break missingId;
      }

      id = R.id.inputPhoneLayout;
      ConstraintLayout inputPhoneLayout = rootView.findViewById(id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      // If the layout declares a class other than PhoneCode here, the failure surfaces as
      // ClassCastException from this assignment, not as the missing-view error.
      id = R.id.phoneCode;
      PhoneCode phoneCode = rootView.findViewById(id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneNumTitle;
      TextView phoneNumTitle = rootView.findViewById(id);
      if (phoneNumTitle == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      TextView verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The last lookup; the binding is constructed only after this view is also found.
      id = R.id.webView;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, areaCode, checkBox, editPhone,
          editPhoneLine, getCodeBtn, inputCodeLayout, inputCodeTitle, inputPhoneLayout, phoneCode,
          phoneNumTitle, phoneTitle, serviceText, statusView, verifyBtn, webView);
    }
    // Runs only on the failing path, converting the id recorded by the last attempted lookup into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
