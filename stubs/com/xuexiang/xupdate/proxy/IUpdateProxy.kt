// Stands in for XUpdate's IUpdateProxy (com.xuexiang.xupdate.proxy.IUpdateProxy): carries out an
// update the user accepted.
package com.xuexiang.xupdate.proxy

import com.xuexiang.xupdate.entity.UpdateEntity

interface IUpdateProxy {
    fun startDownload(updateEntity: UpdateEntity)
}
