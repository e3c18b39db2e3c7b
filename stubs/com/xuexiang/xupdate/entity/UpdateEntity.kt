// Stands in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity.UpdateEntity): what the update
// parser found: whether a newer version is offered, its name and notes, and where its APK is.
package com.xuexiang.xupdate.entity

class UpdateEntity {
    var hasUpdate = false
    var versionName = ""
    var updateContent = ""
    var downloadUrl = ""
}
