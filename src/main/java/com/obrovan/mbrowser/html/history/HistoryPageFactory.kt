/*
 * Declares an injectable type built from a list page reader, the application and the history
 * database.
 */
package com.obrovan.mbrowser.html.history

import android.app.Application
import com.obrovan.mbrowser.database.history.HistoryDatabase
import com.obrovan.mbrowser.html.ListPageReader
import javax.inject.Inject

class HistoryPageFactory @Inject constructor(
    listPageReader: ListPageReader,
    application: Application,
    historyRepository: HistoryDatabase
)
