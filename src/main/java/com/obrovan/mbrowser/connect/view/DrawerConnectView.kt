/*
 * Drawer popup with four menu entries. A tap on any entry calls the matching listener callback and
 * then dismisses the drawer. The host may leave the listener unset, in which case a tap only
 * closes the drawer.
 */
package com.obrovan.mbrowser.connect.view

import android.content.Context
import android.widget.TextView
import com.obrovan.mbrowser.R
import com.lxj.xpopup.core.DrawerPopupView

class DrawerConnectView(context: Context) : DrawerPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_drawer_connect
    }

    /**
     * Read when each tap happens, so it can be set any time before a tap.
     */
    var listener: ConnectDrawerListener?=null

    override fun onCreate() {
        super.onCreate()
        // The callback runs before dismiss, so the listener acts while the drawer is still open.
        findViewById<TextView>(R.id.disconnect).apply {
            setOnClickListener {
                listener?.disconnect()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.intro).apply {
            setOnClickListener {
                listener?.intro()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.handShank).apply {
            setOnClickListener {
                listener?.handShank()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.touchPad).apply {
            setOnClickListener {
                listener?.touchPad()
                dismiss()
            }
        }

    }

    /**
     * Each method matches one entry in view_drawer_connect, wired in onCreate.
     */
    interface ConnectDrawerListener {
        fun disconnect()

        fun handShank()

        fun intro()

        fun touchPad()
    }
}
