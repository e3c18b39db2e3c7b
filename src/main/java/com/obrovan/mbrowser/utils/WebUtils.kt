package com.obrovan.mbrowser.utils

import com.tencent.smtt.sdk.WebStorage

object WebUtils {

    /**
     * Deletes the local storage and databases that pages have stored.
     */
    @JvmStatic
    fun clearWebStorage() {
        WebStorage.getInstance().deleteAllData()
    }
}
