/*
 * Built by constructor injection from a download page factory and two Schedulers, a disk scheduler
 * and a foreground scheduler.
 */
package com.obrovan.mbrowser.view

import com.obrovan.mbrowser.html.download.DownloadPageFactory
import io.reactivex.Scheduler
import javax.inject.Inject

class DownloadPageInitializer @Inject constructor(
    downloadPageFactory: DownloadPageFactory,
    diskScheduler: Scheduler,
    foregroundScheduler: Scheduler
)
