// Stands in for XUpdate's IUpdatePrompter (com.xuexiang.xupdate.proxy.IUpdatePrompter): shows the
// user that a newer version is offered; called on the main thread.
package com.xuexiang.xupdate.proxy

import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity

interface IUpdatePrompter {
    fun showPrompt(updateEntity: UpdateEntity, updateProxy: IUpdateProxy, promptEntity: PromptEntity)
}
