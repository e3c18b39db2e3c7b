/*
 * A LinearLayout subclass that only declares seven lateinit dependency fields, filled from outside
 * by BookmarksDrawerView_MembersInjector; reading any of them before that throws
 * UninitializedPropertyAccessException.
 */
package com.obrovan.mbrowser.browser.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.dialog.LightningDialogBuilder
import com.obrovan.mbrowser.favicon.FaviconModel
import io.reactivex.Scheduler
import javax.inject.Inject

class BookmarksDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @Inject lateinit var bookmarkModel: BookmarkDatabase
    @Inject lateinit var allowListModel: SessionAllowListModel
    @Inject lateinit var bookmarksDialogBuilder: LightningDialogBuilder
    @Inject lateinit var faviconModel: FaviconModel
    /**
     * These three fields share the Scheduler type and are told apart only by the order of the
     * injector's providers.
     */
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var networkScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
}
