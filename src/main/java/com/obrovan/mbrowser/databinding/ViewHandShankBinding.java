/*
 * Wraps the view tree of the view_hand_shank layout in an object holding typed references to six
 * numbered button containers, their title and edit labels, edit, confirm and cancel controls, a
 * joystick and its background, a track pad button and a WASD switch. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both routes end in
 * bind, which looks up each child by id once and throws if any is absent. As a result, no public
 * field of a constructed instance is null.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;
import com.obrovan.mbrowser.connect.view.RockerView;

/**
 * A view binding class for the view_hand_shank.xml file.
 */
public final class ViewHandShankBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six containers, titles and edits are separate fields, not arrays, so code that handles
   * them as a group must name each one.
   */
  @NonNull
  public final ConstraintLayout btn1;

  @NonNull
  public final ConstraintLayout btn2;

  @NonNull
  public final ConstraintLayout btn3;

  @NonNull
  public final ConstraintLayout btn4;

  @NonNull
  public final ConstraintLayout btn5;

  @NonNull
  public final ConstraintLayout btn6;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * 编辑按钮集合
   */
  @NonNull
  public final TextView edit1;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final TextView edit3;

  @NonNull
  public final TextView edit4;

  @NonNull
  public final TextView edit5;

  @NonNull
  public final TextView edit6;

  @NonNull
  public final TextView editBtn;

  /**
   * 摇杆背景
   */
  @NonNull
  public final ImageView joystickBackground;

  /**
   * 摇杆
   */
  @NonNull
  public final RockerView joystickView;

  /**
   * 标题集合
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  /**
   * 触摸板按钮
   */
  @NonNull
  public final ImageView trackPadBtn;

  /**
   * WASD开关
   */
  @NonNull
  public final SwitchCompat wasd;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor stores references and checks nothing.
   */
  private ViewHandShankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btn1,
      @NonNull ConstraintLayout btn2, @NonNull ConstraintLayout btn3, @NonNull ConstraintLayout btn4,
      @NonNull ConstraintLayout btn5, @NonNull ConstraintLayout btn6, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextView edit1, @NonNull TextView edit2,
      @NonNull TextView edit3, @NonNull TextView edit4, @NonNull TextView edit5,
      @NonNull TextView edit6, @NonNull TextView editBtn, @NonNull ImageView joystickBackground,
      @NonNull RockerView joystickView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull ImageView trackPadBtn, @NonNull SwitchCompat wasd) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.editBtn = editBtn;
    this.joystickBackground = joystickBackground;
    this.joystickView = joystickView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.trackPadBtn = trackPadBtn;
    this.wasd = wasd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup.
    return rootView;
  }

  @NonNull
  public static ViewHandShankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
    // attributes have no effect until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandShankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that suit that
    // parent type, while attaching is left to the flag below; the inflated root, not the parent,
    // is returned, which is what bind needs.
    View root = inflater.inflate(R.layout.view_hand_shank, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so when an id is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHandShankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before it searches. For example, if title1 is missing, the lookups
    // from btn1 through joystickView succeed, id ends as R.id.title1, and the later views are
    // never searched.
    missingId: {
      id = R.id.btn1;
      // findViewById checks the root and all its descendants and returns the first match, so if an
      // id appears twice in the tree, that first match is the one bound.
      ConstraintLayout btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ConstraintLayout btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ConstraintLayout btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ConstraintLayout btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      ConstraintLayout btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ConstraintLayout btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edit1;
      TextView edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      TextView edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      TextView edit3 = rootView.findViewById(id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.edit4;
      TextView edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.edit5;
      TextView edit5 = rootView.findViewById(id);
      if (edit5 == null) {
        break missingId;
      }

      id = R.id.edit6;
      TextView edit6 = rootView.findViewById(id);
      if (edit6 == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.joystickBackground;
      ImageView joystickBackground = rootView.findViewById(id);
      if (joystickBackground == null) {
        break missingId;
      }

      id = R.id.joystickView;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // RockerView throws ClassCastException here instead of the missing-view exception.
      RockerView joystickView = rootView.findViewById(id);
      if (joystickView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = rootView.findViewById(id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.trackPadBtn;
      ImageView trackPadBtn = rootView.findViewById(id);
      if (trackPadBtn == null) {
        break missingId;
      }

      id = R.id.wasd;
      SwitchCompat wasd = rootView.findViewById(id);
      if (wasd == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast of the root to ConstraintLayout happens
      // here, after every lookup.
      return new ViewHandShankBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4, btn5,
          btn6, cancelBtn, confirmBtn, edit1, edit2, edit3, edit4, edit5, edit6, editBtn,
          joystickBackground, joystickView, title1, title2, title3, title4, title5, title6,
          trackPadBtn, wasd);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view; it throws Resources.NotFoundException instead if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches callers of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
