/*
 * Holds the user centre screen's view tree and final references to ten of its children, including
 * a MagicIndicator and a ViewPager. The inflate methods load the activity_user_center layout,
 * optionally add it to a parent, and then delegate to bind. bind searches the tree for each id in
 * turn, from back_btn through view_pager. It stops at the first one missing and throws with that
 * id's resource name. A binding is therefore only ever built with all ten references non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.obrovan.mbrowser.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as plain View, so whatever view type the layout uses for this id is accepted without
   * a cast.
   */
  @NonNull
  public final View bottomRoundView;

  @NonNull
  public final ImageView connectTv;

  @NonNull
  public final ImageView createPpt;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final ImageView settingBtn;

  /**
   * Like bottomRoundView, this is typed as View, so any view type carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull View bottomRoundView, @NonNull ImageView connectTv, @NonNull ImageView createPpt,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView mineAvatar,
      @NonNull TextView mineName, @NonNull ImageView settingBtn, @NonNull View statusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomRoundView = bottomRoundView;
    this.connectTv = connectTv;
    this.createPpt = createPpt;
    this.magicIndicator = magicIndicator;
    this.mineAvatar = mineAvatar;
    this.mineName = mineName;
    this.settingBtn = settingBtn;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the result has no parent and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed in only for layout params. The root is added manually afterwards, so
    // bind always receives the layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. If both
      // back_btn and setting_btn are absent, only back_btn appears in the message.
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_round_view;
      View bottomRoundView = rootView.findViewById(id);
      if (bottomRoundView == null) {
        break missingId;
      }

      id = R.id.connect_tv;
      ImageView connectTv = rootView.findViewById(id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.create_ppt;
      ImageView createPpt = rootView.findViewById(id);
      if (createPpt == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      ImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = rootView.findViewById(id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityUserCenterBinding((ConstraintLayout) rootView, backBtn, bottomRoundView,
          connectTv, createPpt, magicIndicator, mineAvatar, mineName, settingBtn, statusBar,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
