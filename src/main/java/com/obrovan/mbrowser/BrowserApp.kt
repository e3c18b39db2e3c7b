/*
 * Sets up process-wide state when the app starts: the application context for GlobalProp, the
 * activity tracker, the dependency graph and the HTTP client. The order in onCreate matters,
 * because the graph must exist and fill the @Inject fields before its user preferences are handed
 * to HttpClient.
 */
package com.obrovan.mbrowser

import android.app.Application
import android.content.pm.ApplicationInfo
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.device.BuildInfo
import com.obrovan.mbrowser.di.AppComponent
import com.obrovan.mbrowser.di.DaggerAppComponent
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.network.HttpClient
import com.obrovan.mbrowser.preference.DeveloperPreferences
import io.reactivex.Scheduler
import javax.inject.Inject

class BrowserApp : Application() {

    @Inject lateinit var developerPreferences: DeveloperPreferences
    @Inject lateinit var bookmarkModel: BookmarkDatabase
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var logger: Logger
    @Inject lateinit var buildInfo: BuildInfo

    lateinit var applicationComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        GlobalProp.context = this
        ActivityManager.init(this)
        // BuildInfo is told the app is debuggable when the FLAG_DEBUGGABLE bit is set in
        // applicationInfo.flags, tested by masking that bit out.
        applicationComponent = DaggerAppComponent.builder()
            .application(this)
            .buildInfo(BuildInfo(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0))
            .build()
        applicationComponent.inject(this)
        HttpClient.init(applicationComponent.provideUserPreferences())
    }
}
