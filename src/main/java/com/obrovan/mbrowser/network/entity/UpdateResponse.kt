/*
 * Update-check payload for Gson; the JSON key `version_code` is mapped onto `versionCode`.
 */
package com.obrovan.mbrowser.network.entity

import com.google.gson.annotations.SerializedName

data class UpdateResponse (
    val apkUrl: String,
    val desc: String,
    val status: Int,
    val version: String,
    @SerializedName("version_code") val versionCode: Int
)
