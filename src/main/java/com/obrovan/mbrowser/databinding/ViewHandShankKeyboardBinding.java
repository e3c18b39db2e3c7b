/*
 * Binds the view_hand_shank_keyboard layout, holding references to forty views named for the
 * digits 0 to 9, the letters A to Z, Space, Enter, Esc and Delete, plus a keyboard view, an
 * outside view and the root. Both inflate overloads end in bind, which looks up 42 views by id in
 * a fixed order and throws on the first one missing. The key fields are typed as plain View, so
 * only View behavior is available without a cast. keyboardLayout is never searched for by id: bind
 * sets it to the root itself.
 */
package com.obrovan.mbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrovan.mbrowser.R;

/**
 * A view binding class for the view_hand_shank_keyboard.xml file.
 */
public final class ViewHandShankKeyboardBinding implements ViewBinding {
  /**
   * keyboardLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because every key is typed View, the layout may use any view class for it; a caller that needs
   * a subtype must cast.
   */
  @NonNull
  public final View btn0;

  @NonNull
  public final View btn1;

  @NonNull
  public final View btn2;

  @NonNull
  public final View btn3;

  @NonNull
  public final View btn4;

  @NonNull
  public final View btn5;

  @NonNull
  public final View btn6;

  @NonNull
  public final View btn7;

  @NonNull
  public final View btn8;

  @NonNull
  public final View btn9;

  @NonNull
  public final View btnA;

  @NonNull
  public final View btnB;

  @NonNull
  public final View btnC;

  @NonNull
  public final View btnD;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnE;

  @NonNull
  public final View btnEnter;

  @NonNull
  public final View btnEsc;

  @NonNull
  public final View btnF;

  @NonNull
  public final View btnG;

  @NonNull
  public final View btnH;

  @NonNull
  public final View btnI;

  @NonNull
  public final View btnJ;

  @NonNull
  public final View btnK;

  @NonNull
  public final View btnL;

  @NonNull
  public final View btnM;

  @NonNull
  public final View btnN;

  @NonNull
  public final View btnO;

  @NonNull
  public final View btnP;

  @NonNull
  public final View btnQ;

  @NonNull
  public final View btnR;

  @NonNull
  public final View btnS;

  @NonNull
  public final View btnSpace;

  @NonNull
  public final View btnT;

  @NonNull
  public final View btnU;

  @NonNull
  public final View btnV;

  @NonNull
  public final View btnW;

  @NonNull
  public final View btnX;

  @NonNull
  public final View btnY;

  @NonNull
  public final View btnZ;

  @NonNull
  public final View keyboard;

  /**
   * Set in bind from the root cast to ConstraintLayout, so keyboardLayout and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout keyboardLayout;

  /**
   * Looked up last, so a layout that lacks it fails only after every other lookup and the root
   * cast have succeeded.
   */
  @NonNull
  public final View outside;

  /**
   * Only bind calls this, after all 42 lookups succeed, and it passes the root twice, once as
   * rootView and once as keyboardLayout.
   */
  private ViewHandShankKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull View btn0,
      @NonNull View btn1, @NonNull View btn2, @NonNull View btn3, @NonNull View btn4,
      @NonNull View btn5, @NonNull View btn6, @NonNull View btn7, @NonNull View btn8,
      @NonNull View btn9, @NonNull View btnA, @NonNull View btnB, @NonNull View btnC,
      @NonNull View btnD, @NonNull View btnDelete, @NonNull View btnE, @NonNull View btnEnter,
      @NonNull View btnEsc, @NonNull View btnF, @NonNull View btnG, @NonNull View btnH,
      @NonNull View btnI, @NonNull View btnJ, @NonNull View btnK, @NonNull View btnL,
      @NonNull View btnM, @NonNull View btnN, @NonNull View btnO, @NonNull View btnP,
      @NonNull View btnQ, @NonNull View btnR, @NonNull View btnS, @NonNull View btnSpace,
      @NonNull View btnT, @NonNull View btnU, @NonNull View btnV, @NonNull View btnW,
      @NonNull View btnX, @NonNull View btnY, @NonNull View btnZ, @NonNull View keyboard,
      @NonNull ConstraintLayout keyboardLayout, @NonNull View outside) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnDelete = btnDelete;
    this.btnE = btnE;
    this.btnEnter = btnEnter;
    this.btnEsc = btnEsc;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSpace = btnSpace;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
    this.keyboard = keyboard;
    this.keyboardLayout = keyboardLayout;
    this.outside = outside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object as keyboardLayout.
    return rootView;
  }

  @NonNull
  public static ViewHandShankKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandShankKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; attaching happens below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hand_shank_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandShankKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids keep an underscore (btn_0, btn_A) that the field names drop (btn0, btnA), so renaming
      // a view in the layout means changing both the R.id reference and the field.
      id = R.id.btn_0;
      View btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      View btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      View btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      View btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      View btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      View btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      View btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      View btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      View btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      View btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_A;
      View btnA = rootView.findViewById(id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_B;
      View btnB = rootView.findViewById(id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_C;
      View btnC = rootView.findViewById(id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_D;
      View btnD = rootView.findViewById(id);
      if (btnD == null) {
        break missingId;
      }

      // The order is not strictly alphabetical by field: Delete comes after D and before E. If
      // btn_Delete and btn_E are both absent, the message names btn_Delete, because it is searched
      // first.
      id = R.id.btn_Delete;
      View btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_E;
      View btnE = rootView.findViewById(id);
      if (btnE == null) {
        break missingId;
      }

      // Enter and Esc are checked between E and F, so a layout missing both btn_Esc and btn_F
      // reports btn_Esc.
      id = R.id.btn_Enter;
      View btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_Esc;
      View btnEsc = rootView.findViewById(id);
      if (btnEsc == null) {
        break missingId;
      }

      id = R.id.btn_F;
      View btnF = rootView.findViewById(id);
      if (btnF == null) {
        break missingId;
      }

      id = R.id.btn_G;
      View btnG = rootView.findViewById(id);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btn_H;
      View btnH = rootView.findViewById(id);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btn_I;
      View btnI = rootView.findViewById(id);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btn_J;
      View btnJ = rootView.findViewById(id);
      if (btnJ == null) {
        break missingId;
      }

      id = R.id.btn_K;
      View btnK = rootView.findViewById(id);
      if (btnK == null) {
        break missingId;
      }

      id = R.id.btn_L;
      View btnL = rootView.findViewById(id);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btn_M;
      View btnM = rootView.findViewById(id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_N;
      View btnN = rootView.findViewById(id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_O;
      View btnO = rootView.findViewById(id);
      if (btnO == null) {
        break missingId;
      }

      id = R.id.btn_P;
      View btnP = rootView.findViewById(id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btn_Q;
      View btnQ = rootView.findViewById(id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btn_R;
      View btnR = rootView.findViewById(id);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btn_S;
      View btnS = rootView.findViewById(id);
      if (btnS == null) {
        break missingId;
      }

      // Space sits between S and T in the lookup order.
      id = R.id.btn_Space;
      View btnSpace = rootView.findViewById(id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_T;
      View btnT = rootView.findViewById(id);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btn_U;
      View btnU = rootView.findViewById(id);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btn_V;
      View btnV = rootView.findViewById(id);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.btn_W;
      View btnW = rootView.findViewById(id);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.btn_X;
      View btnX = rootView.findViewById(id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btn_Y;
      View btnY = rootView.findViewById(id);
      if (btnY == null) {
        break missingId;
      }

      id = R.id.btn_Z;
      View btnZ = rootView.findViewById(id);
      if (btnZ == null) {
        break missingId;
      }

      // This view is separate from keyboardLayout; it is found by id inside the root.
      id = R.id.keyboard;
      View keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this line, before outside is searched,
      // rather than the missing-view exception.
      ConstraintLayout keyboardLayout = (ConstraintLayout) rootView;

      id = R.id.outside;
      View outside = rootView.findViewById(id);
      if (outside == null) {
        break missingId;
      }

      // Reached only after all 42 lookups and the cast succeed; rootView gets a second cast of the
      // same root, so it and keyboardLayout are the same object.
      return new ViewHandShankKeyboardBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnA, btnB, btnC, btnD, btnDelete, btnE, btnEnter,
          btnEsc, btnF, btnG, btnH, btnI, btnJ, btnK, btnL, btnM, btnN, btnO, btnP, btnQ, btnR,
          btnS, btnSpace, btnT, btnU, btnV, btnW, btnX, btnY, btnZ, keyboard, keyboardLayout,
          outside);
    }
    // id holds the first missing view; for example, it is R.id.outside when only that view is
    // absent, and the name comes from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates uncaught through bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
