/*
 * Declares an injectable type built from the downloads database, the system DownloadManager, three
 * schedulers and a logger.
 */
package com.obrovan.mbrowser.download

import android.app.DownloadManager
import com.obrovan.mbrowser.database.downloads.DownloadsDatabase
import com.obrovan.mbrowser.log.Logger
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A component holding this scope keeps one instance.
 */
@Singleton
class DownloadHandler @Inject constructor(
    downloadsRepository: DownloadsDatabase,
    downloadManager: DownloadManager,
    databaseScheduler: Scheduler,
    networkScheduler: Scheduler,
    mainScheduler: Scheduler,
    logger: Logger
)
