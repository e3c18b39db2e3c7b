/*
 * Binds the HTTP auth request dialog: a realm text and two edit fields for the username and
 * password. inflate loads dialog_auth_request and then calls bind, which looks up the three ids in
 * order. It returns a binding only when all three are present; otherwise it throws with the first
 * missing id's name.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

public final class DialogAuthRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authRequestPasswordEdittext;

  @NonNull
  public final TextView authRequestRealmTextview;

  @NonNull
  public final EditText authRequestUsernameEdittext;

  private DialogAuthRequestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authRequestPasswordEdittext, @NonNull TextView authRequestRealmTextview,
      @NonNull EditText authRequestUsernameEdittext) {
    this.rootView = rootView;
    this.authRequestPasswordEdittext = authRequestPasswordEdittext;
    this.authRequestRealmTextview = authRequestRealmTextview;
    this.authRequestUsernameEdittext = authRequestUsernameEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the dialog root; attachment, if asked for, follows
    // separately.
    View root = inflater.inflate(R.layout.dialog_auth_request, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The password field is looked up before the realm and username, so it is the one reported
      // if it and the others are all missing.
      id = R.id.auth_request_password_edittext;
      EditText authRequestPasswordEdittext = rootView.findViewById(id);
      if (authRequestPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.auth_request_realm_textview;
      TextView authRequestRealmTextview = rootView.findViewById(id);
      if (authRequestRealmTextview == null) {
        break missingId;
      }

      id = R.id.auth_request_username_edittext;
      EditText authRequestUsernameEdittext = rootView.findViewById(id);
      if (authRequestUsernameEdittext == null) {
        break missingId;
      }

      // Reached only with all three views found; the root is cast to LinearLayout.
      return new DialogAuthRequestBinding((LinearLayout) rootView, authRequestPasswordEdittext,
          authRequestRealmTextview, authRequestUsernameEdittext);
    }
    // Converts the failing id to its resource name, for example the name for
    // auth_request_realm_textview if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
