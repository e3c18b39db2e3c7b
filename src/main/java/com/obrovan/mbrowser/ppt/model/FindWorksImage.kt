package com.obrovan.mbrowser.ppt.model

/**
 *
 * @param describe String? 作品描述
 * @param title String? 作品标题
 * @param originUrl String 作品原图
 * @param thumbnailUrl String 作品缩略图
 * @constructor
 */
data class FindWorksImage(val describe: String?, val title: String?, val originUrl:String, val thumbnailUrl: String)
