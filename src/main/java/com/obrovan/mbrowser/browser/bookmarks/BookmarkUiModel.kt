package com.obrovan.mbrowser.browser.bookmarks

/**
 * Holds the folder currently shown in the bookmark list.
 */
internal class BookmarkUiModel {

    /**
     * A null folder stands for the root of the bookmark list.
     */
    var currentFolder: String? = null

    val isCurrentFolderRoot: Boolean
        get() = currentFolder == null

}
