package com.obrovan.mbrowser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrovan.mbrowser.R
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl

/**
 * The update prompt: the new version's name and notes, "立即升级" (hands the update to the prompter
 * proxy) and "忽略" (closes the dialog).
 */
class UpdateDialogFragment : DialogFragment() {

    private lateinit var updateEntity: UpdateEntity
    private lateinit var prompterProxy: DefaultPrompterProxyImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entity and proxy are plain fields, so the instance is kept over configuration changes.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_update_app, container, false)
        view.findViewById<TextView>(R.id.update_title).text = getString(R.string.update_title, updateEntity.versionName)
        view.findViewById<TextView>(R.id.update_content).text = updateEntity.updateContent
        view.findViewById<View>(R.id.update_ignore).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.update_confirm).setOnClickListener {
            prompterProxy.startDownload(updateEntity)
            dismiss()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            updateEntity: UpdateEntity,
            prompterProxy: DefaultPrompterProxyImpl,
            @Suppress("UNUSED_PARAMETER") promptEntity: PromptEntity
        ) {
            val fragment = UpdateDialogFragment()
            fragment.updateEntity = updateEntity
            fragment.prompterProxy = prompterProxy
            // The answer may come after the screen saved its state.
            fragmentManager.beginTransaction().add(fragment, "update_dialog").commitAllowingStateLoss()
        }
    }
}
