package com.obrovan.mbrowser.browser

import android.app.Activity
import android.app.Application

import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.search.SearchEngineProvider
import com.obrovan.mbrowser.view.BookmarkPageInitializer
import com.obrovan.mbrowser.view.DownloadPageInitializer
import com.obrovan.mbrowser.view.HistoryPageInitializer
import com.obrovan.mbrowser.view.HomePageInitializer
import com.obrovan.mbrowser.view.LightningView
import com.obrovan.mbrowser.view.TabInitializer

import io.reactivex.Scheduler

/**
 * The open tabs and which one is shown. Listeners hear the tab count after every open and close.
 */
class TabsManager(
    private val application: Application,
    private val searchEngineProvider: SearchEngineProvider,
    private val databaseScheduler: Scheduler,
    private val diskScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val homePageInitializer: HomePageInitializer,
    private val bookmarkPageInitializer: BookmarkPageInitializer,
    private val historyPageInitializer: HistoryPageInitializer,
    private val downloadPageInitializer: DownloadPageInitializer,
    private val logger: Logger
) {

    private val tabList = arrayListOf<LightningView>()
    private val tabNumberListeners = linkedSetOf<(Int) -> Unit>()

    val allTabs: List<LightningView> get() = tabList

    var currentTab: LightningView? = null
        private set

    fun addTabNumberChangedListener(listener: (Int) -> Unit) {
        tabNumberListeners += listener
    }

    fun removeTabNumberChangedListener(listener: (Int) -> Unit) {
        tabNumberListeners -= listener
    }

    fun size() = tabList.size

    fun indexOfCurrentTab() = tabList.indexOf(currentTab)

    fun indexOfTab(tab: LightningView) = tabList.indexOf(tab)

    fun getTabAtPosition(position: Int): LightningView? = tabList.getOrNull(position)

    /**
     * Opens a tab at the end of the list.
     */
    fun newTab(activity: Activity, tabInitializer: TabInitializer): LightningView {
        val tab = LightningView(activity, tabInitializer, homePageInitializer)
        tabList.add(tab)
        notifyTabNumber()
        return tab
    }

    /**
     * Makes the tab at position the current one, or returns null if there is none.
     */
    fun switchToTab(position: Int): LightningView? {
        val tab = tabList.getOrNull(position) ?: return null
        currentTab = tab
        return tab
    }

    /**
     * Closes the tab at position; a closed current tab leaves its neighbour current.
     * Returns whether the closed tab was the current one.
     */
    fun deleteTab(position: Int): Boolean {
        val tab = tabList.getOrNull(position) ?: return false
        val wasCurrent = tab == currentTab
        tabList.removeAt(position)
        if (wasCurrent) currentTab = tabList.getOrNull(minOf(position, tabList.size - 1))
        tab.onDestroy()
        notifyTabNumber()
        return wasCurrent
    }

    /** Closes every tab. */
    fun shutdown() {
        tabList.forEach { it.onDestroy() }
        tabList.clear()
        currentTab = null
        notifyTabNumber()
    }

    private fun notifyTabNumber() = tabNumberListeners.toList().forEach { it(tabList.size) }
}
