/*
 * Pairs a stored bookmark with an optional icon bitmap for display.
 */
package com.obrovan.mbrowser.browser.bookmarks

import android.graphics.Bitmap

import com.obrovan.mbrowser.database.Bookmark

data class BookmarksViewModel(
    val bookmark: Bookmark,
    var icon: Bitmap? = null
)
