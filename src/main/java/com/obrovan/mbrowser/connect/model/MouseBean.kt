package com.obrovan.mbrowser.connect.model

/**
 * ext defaults to empty, so callers may pass only the coordinates.
 */
data class MouseBean(
    val x: Int,       // X 坐标
    val y: Int,       // Y 坐标
    val ext: String = "" // 扩展字段
)
