/*
 * Shows a bottom text-input popup inside its own full-screen dialog that follows the soft keyboard
 * and closes when the keyboard hides. show posts attachTask to the main looper; that task creates
 * or reuses the dialog, shows it, registers a keyboard-height listener and then runs init. dismiss
 * removes an attachTask that is still pending before the base dismissal runs. Pressing the send
 * action hands the typed text to block and clears the field.
 */
package com.obrovan.mbrowser.connect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obrovan.mbrowser.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.FullScreenDialog
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.popup_tv_edit.view.*

class SoftKeyboardPopup(context: Context) : BottomPopupView(context) {

    // Main-thread handler, so that show can post attachTask and dismiss can cancel it.
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * attachDialog()将Popup显示到屏幕窗口上的任务
     */
    private val attachTask = object : Runnable {
        override fun run() {
            attachDialog()
            /* 在FragmentActivity中监听其生命周期 */
            if (this@SoftKeyboardPopup.context is FragmentActivity) {
                (this@SoftKeyboardPopup.context as FragmentActivity).lifecycle.addObserver(this@SoftKeyboardPopup)
            }
            // Needs the dialog that attachDialog has just created and shown, so this line must
            // stay after that call.
            popupInfo.decorView = dialog.window?.decorView as ViewGroup
            /*注册软键盘改变监听*/
            KeyboardUtils.registerSoftInputChangedListener(dialog.window, this@SoftKeyboardPopup,
                KeyboardUtils.OnSoftInputChangedListener { height ->
                    if (height == 0) XPopupUtils.moveDown(this@SoftKeyboardPopup) else
                        XPopupUtils.moveUpToKeyboard(height, this@SoftKeyboardPopup)
                    // The popup is dismissed only when the keyboard goes from shown to hidden:
                    // with lastHeight 300 and height 0 it closes, but a first report of 0 while
                    // lastHeight is still 0 does not close it.
                    if (height == 0 && lastHeight > 0) {
                        dismiss()
                    }
                    lastHeight = height
                })
            init()
        }
    }

    // Keyboard height from the previous callback; 0 means the keyboard is hidden.
    var lastHeight = 0

    override fun onCreate() {
        super.onCreate()
        edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action is consumed; other editor actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // With no block set the text is dropped, but the field is cleared either way.
                    block?.invoke(edit.text.toString())
                    edit.setText("")
                    return true
                }
                return false
            }
        })
    }

    var block: ((String) -> Unit)? = null

    override fun getMaxHeight(): Int {
        // Caps the popup at 48 dp, converted to pixels for this context.
        return XPopupUtils.dp2px(context, 48f)
    }

    override fun dismiss() {
        // Cancelling the pending task keeps a dismiss that comes before attachTask runs from being
        // followed by the dialog appearing.
        mHandler.removeCallbacks(attachTask)
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tv_edit
    }

    override fun show(): BasePopupView {
        val act = XPopupUtils.context2Activity(this)
        // Showing is skipped when there is no host activity, when it is finishing, or when a show
        // is already in progress.
        if (act == null || act.isFinishing) return this
        if (popupStatus == PopupStatus.Showing) return this
        // The status is set to Showing before the task runs, so repeated calls made before
        // attachTask executes do not post it twice.
        popupStatus = PopupStatus.Showing
        //显示Alert需要一些时间，推迟show的执行
        if (dialog != null && dialog.isShowing) {
            return this
        }
        // Attaching is deferred to a later pass of the main loop instead of being done inline.
        mHandler.post(attachTask)
        return this
    }

    internal fun attachDialog() {
        // The dialog is built once and reused by later shows.
        if (dialog == null) {
            dialog = FullScreenDialog(context).setContent(this)
        }
        dialog.show()
    }
}
