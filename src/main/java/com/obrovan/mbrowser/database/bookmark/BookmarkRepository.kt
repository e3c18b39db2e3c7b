package com.obrovan.mbrowser.database.bookmark

import com.obrovan.mbrowser.database.Bookmark
import io.reactivex.Single

interface BookmarkRepository {

    /**
     * Stores [entry] unless its address is already bookmarked; emits whether it was added.
     */
    fun addBookmarkIfNotExists(entry: Bookmark.Entry): Single<Boolean>
}
