package com.obrovan.mbrowser.ppt.model

/**
 *
 * @param id String 作品id
 * @param uuid String? 光流id
 * @param title String 作品标题
 * @param imageList MutableList<FindWorksImage> 作品图片路径列表
 * @param state Int 作品状态
 * @param aboutLink String? 关联链接
 * @param h5Link String? 作品H5链接
 * @param authorImage String 作者头像
 * @param authorName String 作者名称
 * @param authorId String 作者id
 * @param collected Int 是否收藏
 * @param returnReason String? 退回原因
 * @constructor
 */
data class FindWorksEntity(
    val authorId: String,
    val authorImage: String,
    val authorName: String,
    val id: String,
    val returnReason: String?,
    val imageList:MutableList<FindWorksImage>,
    var collected: Int,
    val state: Int,
    val title: String,
    var uuid: String?,
    val aboutLink: String?,
    val h5Link: String?
)
