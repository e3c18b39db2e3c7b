/*
 * Holds the bookmark and history databases, user preferences, the search engine provider and three
 * schedulers. SuggestionsAdapter_MembersInjector sets all of them in one injectMembers call, and
 * reading any lateinit field before that throws.
 */
package com.obrovan.mbrowser.search

import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.database.history.HistoryDatabase
import com.obrovan.mbrowser.preference.UserPreferences
import io.reactivex.Scheduler
import javax.inject.Inject

class SuggestionsAdapter {
    @Inject lateinit var bookmarkRepository: BookmarkDatabase
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var historyRepository: HistoryDatabase
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var networkScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
    @Inject lateinit var searchEngineProvider: SearchEngineProvider
}
