/*
 * Converts dp to pixels with the display density of the context held by GlobalProp, and reads the
 * full pixel height and width of a window's display.
 */
package com.obrovan.mbrowser.utils;

import android.util.DisplayMetrics;
import android.view.Window;

import com.obrovan.mbrowser.GlobalProp;

public class UIUtils {


    /**
     * 用于dp与px单位转换
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(float dpValue) {
        final float scale = GlobalProp.INSTANCE.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 获取手机屏幕的高度（像素）
     */
    public static int getPhoneScreenHeight(Window window) {
        // getRealMetrics measures the whole display, including areas taken by system decorations.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;

    }

    /**
     * 获取手机屏幕的宽度（像素）
     */
    public static int getPhoneScreenWidth(Window window) {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }
}
