// Stands in for XUpdate's DefaultPrompterProxyImpl
// (com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl): what a prompt's buttons reach; it
// passes the accepted update on to the update proxy.
package com.xuexiang.xupdate.proxy.impl

import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateProxy

class DefaultPrompterProxyImpl(private val updateProxy: IUpdateProxy) {
    fun startDownload(updateEntity: UpdateEntity) = updateProxy.startDownload(updateEntity)
}
