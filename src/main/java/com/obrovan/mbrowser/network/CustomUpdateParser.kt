/*
 * Gson decodes the reply, the installed version code is read from the package manager through
 * XUpdate's context, and the result fills an UpdateEntity.
 */
package com.obrovan.mbrowser.network

import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrovan.mbrowser.network.entity.UpdateResponse
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser

/**
 * Reads the version check's answer, the backend envelope around an [UpdateResponse]. An update is
 * offered when its versionCode is above the installed app's.
 */
class CustomUpdateParser : IUpdateParser {

    override fun parseJson(json: String): UpdateEntity? {
        // An anonymous TypeToken keeps the generic argument, so the body is decoded as
        // UpdateResponse rather than a map.
        val response: Response<UpdateResponse>? =
            Gson().fromJson(json, object : TypeToken<Response<UpdateResponse>>() {}.type)
        // Null is returned for a null response, a code other than success, or a missing body.
        val update = response?.takeIf { it.code == ResponseParser.SUCCESS_CODE }?.body ?: return null
        val context = XUpdate.getContext()
        val installed = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        return UpdateEntity().apply {
            // An installed 41 against a reply of 42 offers the update; 42 against 42 does not.
            hasUpdate = update.versionCode > installed
            versionName = update.version
            updateContent = update.desc
            downloadUrl = update.apkUrl
        }
    }
}
