/*
 * Holds four dependencies set by field injection after construction; because they are lateinit,
 * each throws if read before its injector runs.
 */
package com.obrovan.mbrowser.download

import com.obrovan.mbrowser.database.downloads.DownloadsDatabase
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import javax.inject.Inject

class LightningDownloadListener {
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var downloadHandler: DownloadHandler
    @Inject lateinit var downloadsRepository: DownloadsDatabase
    @Inject lateinit var logger: Logger
}
