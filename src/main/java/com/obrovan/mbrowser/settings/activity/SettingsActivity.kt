/*
 * Injects the activity right after the base onCreate. It then shows one padded text view with the
 * installed version name, followed by a debug mark when buildInfo.debug is true.
 */
package com.obrovan.mbrowser.settings.activity

import android.os.Bundle
import android.widget.TextView
import com.obrovan.mbrowser.device.BuildInfo
import com.obrovan.mbrowser.di.Injector
import javax.inject.Inject

/**
 * The hidden settings page reached from Contact us: shows the app's version and build type.
 */
class SettingsActivity : ThemableSettingsActivity() {

    @Inject lateinit var buildInfo: BuildInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before buildInfo is read below; reading the lateinit field any earlier throws.
        Injector.getInjector(this).inject(this)
        title = "设置"
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "版本 $version" + if (buildInfo.debug) " (debug)" else ""
        })
    }
}
