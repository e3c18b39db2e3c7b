/*
 * Built by constructor injection from a bookmark page factory and two Schedulers, a disk scheduler
 * and a foreground scheduler.
 */
package com.obrovan.mbrowser.view

import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory
import io.reactivex.Scheduler
import javax.inject.Inject

class BookmarkPageInitializer @Inject constructor(
    bookmarkPageFactory: BookmarkPageFactory,
    diskScheduler: Scheduler,
    foregroundScheduler: Scheduler
)
