package com.obrovan.mbrowser.database

/**
 * A visited page: its address and its title.
 */
data class HistoryEntry(
    val url: String,
    val title: String
)
