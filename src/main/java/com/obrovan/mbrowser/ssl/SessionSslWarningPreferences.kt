/*
 * Stores one SslWarningPreferences.Behavior per host in a HashMap held by the single injected
 * instance, so choices last only as long as that instance; lookups and writes both reduce the URL
 * to its host first.
 */
package com.obrovan.mbrowser.ssl

import android.net.Uri

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionSslWarningPreferences @Inject constructor() : SslWarningPreferences {

    private val ignoredSslWarnings = HashMap<String, SslWarningPreferences.Behavior>()

    override fun recallBehaviorForDomain(url: String?): SslWarningPreferences.Behavior? {
        if (url == null) return null
        val uri = Uri.parse(url) ?: return null
        val host = uri.host ?: return null
        return ignoredSslWarnings[host]
    }

    override fun rememberBehaviorForDomain(url: String, behavior: SslWarningPreferences.Behavior) {
        val uri = Uri.parse(url)
        val host = uri.host ?: return
        // A repeated host overwrites the earlier choice, and a URL without a host stores nothing.
        ignoredSslWarnings[host] = behavior
    }

}
