package com.obrovan.mbrowser.database

/**
 * A visited page: its address, its title and when it was last visited.
 */
data class HistoryEntry(
    val url: String,
    val title: String,
    val lastTimeVisited: Long = 0L
)
