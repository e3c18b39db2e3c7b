/*
 * Fragment with seven lateinit fields: the bookmark database, the Application, a
 * NetscapeBookmarkFormatImporter, a LegacyBookmarkImporter, database and main schedulers, and a
 * Logger. BookmarkSettingsFragment_MembersInjector sets all seven, and reading any of them before
 * that throws UninitializedPropertyAccessException.
 */
package com.obrovan.mbrowser.settings.fragment

import android.app.Application
import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.bookmark.LegacyBookmarkImporter
import com.obrovan.mbrowser.bookmark.NetscapeBookmarkFormatImporter
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.log.Logger
import io.reactivex.Scheduler
import javax.inject.Inject

class BookmarkSettingsFragment : Fragment() {
    @Inject lateinit var bookmarkRepository: BookmarkDatabase
    @Inject lateinit var application: Application
    @Inject lateinit var netscapeBookmarkFormatImporter: NetscapeBookmarkFormatImporter
    @Inject lateinit var legacyBookmarkImporter: LegacyBookmarkImporter
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
    @Inject lateinit var logger: Logger
}
