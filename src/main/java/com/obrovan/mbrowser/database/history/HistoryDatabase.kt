/*
 * Records page visits in SQLite. visitHistoryEntry builds a Completable whose write happens only
 * on subscription, on the subscriber's thread, and stamps the wall-clock time at that moment.
 */
package com.obrovan.mbrowser.database.history

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Visited pages in SQLite, one row per address with the time of the last visit.
 */
@Singleton
class HistoryDatabase @Inject constructor(
    application: Application
) : SQLiteOpenHelper(application, "historyManager", null, 1), HistoryRepository {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE history(url TEXT PRIMARY KEY, title TEXT, time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override fun visitHistoryEntry(url: String, title: String?): Completable = Completable.fromAction {
        val values = ContentValues().apply {
            put("url", url)
            // A null title is stored as an empty string.
            put("title", title ?: "")
            put("time", System.currentTimeMillis())
        }
        // url is the primary key, so a revisit replaces the row. A page first seen as "A" at time
        // 100 and revisited as "B" at 200 keeps only "B" and 200.
        writableDatabase.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
