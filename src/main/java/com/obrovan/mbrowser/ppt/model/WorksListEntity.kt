package com.obrovan.mbrowser.ppt.model

/**
 *
 * @param pageInfo PageInfo 分页参数
 * @param worksSimpleInfo List<WorksSimpleInfo> 作品列表
 * @constructor
 */
data class WorksListEntity(
    val pageInfo: PageInfo,
    val worksSimpleInfo: MutableList<WorksSimpleInfo>
)
