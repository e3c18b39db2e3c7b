package com.obrovan.mbrowser.ppt.model

/**
 *
 * @param coverImage String 封面图
 * @param id String 作品id
 * @param imageSize String 图片大小
 * @param title String 标题
 * @param collectCount Int? 收藏数量
 * @param state Int? 状态
 * @constructor
 */
data class WorksSimpleInfo(
    val coverImage: String,
    val id: String,
    val imageSize: String,
    val title: String,
    var collectCount: Int?,
    val state: Int?
)
