package com.obrovan.mbrowser.ppt.model

/**
 *
 * @param pageNo String 当前页
 * @param pageSize String 页面数量
 * @param totalCount String 共有多少条
 * @param totalPage Int 共有多少页
 * @constructor
 */
data class PageInfo(val pageNo: String, val pageSize: String, val totalCount: String,val totalPage: Int)
