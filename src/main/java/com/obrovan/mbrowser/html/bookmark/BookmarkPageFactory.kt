/*
 * Declares an injectable type built from the application, bookmark database, favicon model, two
 * schedulers and a bookmark page reader.
 */
package com.obrovan.mbrowser.html.bookmark

import android.app.Application
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.favicon.FaviconModel
import io.reactivex.Scheduler
import javax.inject.Inject

class BookmarkPageFactory @Inject constructor(
    application: Application,
    bookmarkModel: BookmarkDatabase,
    faviconModel: FaviconModel,
    databaseScheduler: Scheduler,
    diskScheduler: Scheduler,
    bookmarkPageReader: BookmarkPageReader
)
