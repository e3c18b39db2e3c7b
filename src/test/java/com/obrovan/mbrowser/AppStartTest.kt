/*
 * Starts the Application as a new process would, then checks three things: it sets
 * GlobalProp.context, two TabsActivity screens share injected instances, and ActivityManager
 * tracks a TabsActivity only while one is alive.
 */
package com.obrovan.mbrowser

import com.obrovan.mbrowser.browser.tabs.TabsActivity
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.di.Injector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class AppStartTest : AppTest() {

    @Test
    fun appInjectsScreensAndTracksActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BrowserApp)
        // As a new process: no ActivityManager until the Application's start makes one.
        ActivityManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Called by hand after the field was cleared, so only the Application's own start can
        // recreate ActivityManager.
        app.onCreate()
        assertSame(app, GlobalProp.context)

        val first = Robolectric.buildActivity(TabsActivity::class.java).setup()
        val second = Robolectric.buildActivity(TabsActivity::class.java).setup()
        // The tabs manager is scoped to the component: both screens get the one instance.
        assertSame(first.get().tabsManager, second.get().tabsManager)
        // User preferences are one instance whether reached from the Application or from an
        // activity.
        assertSame(Injector.getInjector(app).provideUserPreferences(), Injector.getInjector(first.get()).provideUserPreferences())

        assertTrue(ActivityManager.getInstance().isExist(TabsActivity::class.java))
        first.destroy()
        second.destroy()
        // Once both screens are destroyed, none is tracked.
        assertFalse(ActivityManager.getInstance().isExist(TabsActivity::class.java))
    }
}
