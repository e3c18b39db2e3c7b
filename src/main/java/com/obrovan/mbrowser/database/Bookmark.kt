package com.obrovan.mbrowser.database

/**
 * A bookmark: a page (Entry) kept under a folder name, empty for the root.
 */
sealed class Bookmark {
    abstract val url: String
    abstract val title: String

    data class Entry(
        override val url: String,
        override val title: String,
        val position: Int = 0,
        val folder: String = ""
    ) : Bookmark()
}
