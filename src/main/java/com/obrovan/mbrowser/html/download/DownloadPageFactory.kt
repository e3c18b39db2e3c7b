/*
 * Declares an injectable type built from the application, user preferences, the downloads database
 * and a list page reader.
 */
package com.obrovan.mbrowser.html.download

import android.app.Application
import com.obrovan.mbrowser.database.downloads.DownloadsDatabase
import com.obrovan.mbrowser.html.ListPageReader
import com.obrovan.mbrowser.preference.UserPreferences
import javax.inject.Inject

class DownloadPageFactory @Inject constructor(
    application: Application,
    userPreferences: UserPreferences,
    manager: DownloadsDatabase,
    listPageReader: ListPageReader
)
