// Stands in for XUpdate's update parser (com.xuexiang.xupdate.proxy.IUpdateParser): turns the text
// the update URL answered into an UpdateEntity, or null when it offers nothing.
package com.xuexiang.xupdate.proxy

import com.xuexiang.xupdate.entity.UpdateEntity

interface IUpdateParser {
    fun parseJson(json: String): UpdateEntity?
}
