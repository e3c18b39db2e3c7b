// Stand-in for XPopup's BasePopupView: a full-window view shown in a FullScreenDialog that holds the
// subclass's layout (getImplLayoutId), with the show/dismiss state and the hooks subclasses override.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleEventObserver {
    /** Set by XPopup.Builder.asCustom. */
    public PopupInfo popupInfo;
    /** The window the popup is shown in; created on the first show and kept until destroy(). */
    protected FullScreenDialog dialog;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    private View popupContentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the layout's height in px; 0 leaves it unbounded. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Places the inflated layout inside the full-window popup (gravity, size). */
    protected abstract void layoutContent(FrameLayout.LayoutParams params);

    /** Runs once, after the layout is inflated. */
    protected void onCreate() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity == null || activity.isFinishing() || popupStatus != PopupStatus.Dismiss) return this;
        popupStatus = PopupStatus.Showing;
        if (dialog == null) dialog = new FullScreenDialog(getContext()).setContent(this);
        dialog.show();
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(this);
        }
        popupInfo.setDecorView((ViewGroup) dialog.getWindow().getDecorView());
        init();
        return this;
    }

    /** Builds the content on first use, then applies the options and marks the popup shown. */
    protected void init() {
        if (popupContentView == null) {
            popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps on the layout itself are not taps outside the popup.
            popupContentView.setClickable(true);
            layoutContent((FrameLayout.LayoutParams) popupContentView.getLayoutParams());
            addView(popupContentView);
            setOnClickListener(v -> {
                if (popupInfo.getDismissOnTouchOutside()) dismiss();
            });
            onCreate();
        }
        setBackgroundColor(popupInfo.getHasShadowBg() ? 0x7F000000 : Color.TRANSPARENT);
        popupStatus = PopupStatus.Show;
        EditText input = popupInfo.getAutoOpenSoftInput() ? findInput(popupContentView) : null;
        if (input != null) KeyboardUtils.showSoftInput(input);
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findInput(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.removeLayoutChangeListener(popupInfo.getDecorView(), this);
        if (dialog != null) dialog.dismiss();
        popupStatus = PopupStatus.Dismiss;
        if (popupInfo.isDestroyOnDismiss()) destroy();
    }

    /** Lets go of the window and the activity; a later show() starts a new window. */
    protected void destroy() {
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(this);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroy();
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int max = getMaxHeight();
        if (child == popupContentView && max > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(heightSpec)), MeasureSpec.AT_MOST);
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }
}
