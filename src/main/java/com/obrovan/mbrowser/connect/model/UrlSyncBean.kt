package com.obrovan.mbrowser.connect.model

/**
 * current_index is not checked against urls, and an empty list leaves no valid index.
 */
data class UrlSyncBean(
    val urls: List<String>, // URL列表
    val current_index: Int// 当前选中的 URL 索引
)
