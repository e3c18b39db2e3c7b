package com.obrovan.mbrowser.database.history

import io.reactivex.Completable

interface HistoryRepository {

    /**
     * Records a visit to [url] now, keeping one row per address with its latest [title].
     */
    fun visitHistoryEntry(url: String, title: String?): Completable
}
