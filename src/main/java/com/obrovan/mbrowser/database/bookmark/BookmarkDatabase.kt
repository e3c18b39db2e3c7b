/*
 * Stores bookmarks in an SQLite file that SQLiteOpenHelper opens or creates the first time
 * writableDatabase is read. addBookmarkIfNotExists defers its insert until the returned Single is
 * subscribed, and the insert runs on the subscriber's thread.
 */
package com.obrovan.mbrowser.database.bookmark

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.obrovan.mbrowser.database.Bookmark
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bookmarks in SQLite, one row per address.
 */
@Singleton
class BookmarkDatabase @Inject constructor(
    application: Application
) : SQLiteOpenHelper(application, "bookmarkManager", null, 1), BookmarkRepository {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE bookmark(url TEXT PRIMARY KEY, title TEXT, folder TEXT, position INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override fun addBookmarkIfNotExists(entry: Bookmark.Entry): Single<Boolean> = Single.fromCallable {
        val values = ContentValues().apply {
            put("url", entry.url)
            put("title", entry.title)
            put("folder", entry.folder)
            put("position", entry.position)
        }
        // url is the primary key, so a repeated address makes CONFLICT_IGNORE skip the row and
        // insert returns -1, giving false. A new address returns its row id, giving true.
        writableDatabase.insertWithOnConflict("bookmark", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
    }
}
