package com.obrovan.mbrowser.controller

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Message
import android.view.View
import com.obrovan.mbrowser.browser.TabsManager
import com.obrovan.mbrowser.database.Bookmark
import com.obrovan.mbrowser.dialog.LightningDialogBuilder
import com.obrovan.mbrowser.view.LightningView
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback

/**
 * Controller所实现的接口
 */
interface UIController {

    /**
     * Read-only to callers; the implementation decides the value.
     */
    val uiColor: Int

    /**
     * Read-only flag; the implementation decides when it is set.
     */
    val isColorMode: Boolean

    /*
     * Tab changed this entire browsing sessions appearance
     */
    fun tabChanged(tab: LightningView)

    /*
     * Update the progress bar with the given value
     * param: progress value to be shown
     */
    fun updateProgress(progress: Int)

    /*
     * Update the URL bar with the given URL
     * param: the URL to show
     * param: isLoading indicates whether or not the page is loading
     */
    fun updateUrl(url: String?, isLoading: Boolean)

    /*
     * Update the visibility and/or enabled status of the
     * back button
     * param: enabled indicates whether the navigation should
     * be enabled or not
     */
    fun setBackButtonEnabled(enabled: Boolean)

    /*
     * Update the visibility and/or enabled status of the
     * forward button
     * param: enabled indicates whether the navigation should
     * be enabled or not
     */
    fun setForwardButtonEnabled(enabled: Boolean)

    /*
     * Handle a newly created window
     * param Message object to be handled
     */
    fun onCreateWindow(resultMsg: Message)

    /*
     * Handle a generic request message to open a new tab
     */
    fun handleNewTab(newTabType: LightningDialogBuilder.NewTab, url: String)

    /*
     * Handle a request to close the current window
     * param LightningView to be closed
     */
    fun onCloseWindow(tab: LightningView)

    /*
     * Handle a bookmark being added
     */
    fun handleBookmarksChange()

    /*
     * Handle a bookmark being deleted
     */
    fun handleBookmarkDeleted(bookmark: Bookmark)

    /*
     * Handle an item being removed from the recent download drop down interface
     */
    fun handleDownloadDeleted()

    /*
     * Handle presses on the back button
     */
    fun onBackButtonPressed()

    /*
     * Handle presses on the forward button
     */
    fun onForwardButtonPressed()

    /*
     * Handle presses on the home button
     */
    fun onHomeButtonPressed()

    /**
     * A long press on the new-tab button, kept separate from newTabButtonClicked.
     */
    fun newTabButtonLongClicked()

    /**
     * Receives the bookmark entry that was clicked.
     */
    fun bookmarkItemClicked(entry: Bookmark.Entry)

    /*
     * Show the dialog that asks if the user wishes to exit OR the page the user is on
     */
    fun showCloseDialog(position: Int)

    /**
     * Both title and url are non-null here, unlike updateUrl, which accepts a null url.
     */
    fun updateHistory(title: String, url: String)


    /*
     * Tell the UI open a new tab
     */
    fun newTabButtonClicked()

    fun bookmarkButtonClicked()

    /**
     * Takes no arguments, so the implementation reloads whatever history it shows.
     */
    fun handleHistoryChange()

    /**
     * called when a web page wants to display a custom view.
     * @param view The view that should be displayed.
     * @param callback A callback to be called if the user navigates away from this view.
     */
    fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback, requestedOrientation: Int = 0)

    /**
     * called when a web page requests the display of a custom view no longer be displayed.
     */
    fun onHideCustomView()

    /**
     * called when a Tab is selected so that the proper TabModel will be used.
     * @return The TabModel to be used.
     */
    fun getTabModel(): TabsManager

    /**
     * Brings up the UI to show a file picker.
     * @param filePathCallback The ValueCallback to be called with the file uris.
     */
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>)

    /**
     * Brings up the UI to show a file picker.
     * @param uploadMsg The ValueCallback to be called with the file uri.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>)

    /**
     * Called when a tab is about to be closed so that the UI can handle the removal of the tab.
     */
    fun tabCloseClicked(position: Int)

    /**
     * Called when a tab is selected but not yet switched to.
     * Allows the UI to process anything that needs to happen before the switch.
     */
    fun tabClicked(position: Int)

    /**
     * Provides the favicon and tab background to the UI.
     */
    fun changeToolbarBackground(favicon: Bitmap, tabBackground: Drawable?)
}
