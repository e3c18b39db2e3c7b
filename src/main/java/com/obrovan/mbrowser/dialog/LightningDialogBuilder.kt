/*
 * Builds and shows a list dialog for a long-pressed link. The chosen row's index picks one of
 * three actions: open the link in a foreground tab or a background tab through the UI controller,
 * or copy it to the clipboard. The dialog is then sized through the shared helper in
 * BrowserDialog.
 */
package com.obrovan.mbrowser.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager

import androidx.appcompat.app.AlertDialog

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.controller.UIController
import com.obrovan.mbrowser.database.bookmark.BookmarkRepository
import com.obrovan.mbrowser.database.downloads.DownloadsRepository
import com.obrovan.mbrowser.database.history.HistoryRepository
import com.obrovan.mbrowser.download.DownloadHandler
import com.obrovan.mbrowser.preference.UserPreferences

import io.reactivex.Scheduler

/**
 * Builds the dialogs shown for a long press in a page.
 */
class LightningDialogBuilder(
    private val bookmarkManager: BookmarkRepository,
    private val downloadsModel: DownloadsRepository,
    private val historyModel: HistoryRepository,
    private val userPreferences: UserPreferences,
    private val downloadHandler: DownloadHandler,
    private val clipboardManager: ClipboardManager,
    private val databaseScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {

    /**
     * Where a link asked to open in a new tab goes.
     */
    enum class NewTab {
        FOREGROUND,
        BACKGROUND,
        INCOGNITO
    }

    /**
     * A long-pressed link: open it in a new tab, in a background tab, or copy it.
     */
    fun showLongPressLinkDialog(activity: Activity, uiController: UIController, url: String) {
        // The link itself is the title, so the user sees which address the rows act on.
        val dialog = AlertDialog.Builder(activity, R.style.BDAlertDialog)
            .setTitle(url)
            .setItems(arrayOf(
                activity.getString(R.string.dialog_open_new_tab),
                activity.getString(R.string.dialog_open_background_tab),
                activity.getString(R.string.dialog_copy_link)
            )) { _, which ->
                when (which) {
                    // Indexes follow the order of the items array: 0 opens a new tab, 1 opens a
                    // background tab, and anything else, in practice 2, copies the link.
                    0 -> uiController.handleNewTab(NewTab.FOREGROUND, url)
                    1 -> uiController.handleNewTab(NewTab.BACKGROUND, url)
                    else -> clipboardManager.setPrimaryClip(ClipData.newPlainText("label", url))
                }
            }
            .show()
        // Width becomes the screen width less 32dp, capped at 400dp; a 360dp-wide screen gives
        // 328dp.
        BrowserDialog.setDialogSize(activity, dialog)
    }
}
