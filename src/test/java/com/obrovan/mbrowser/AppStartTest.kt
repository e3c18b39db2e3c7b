package com.obrovan.mbrowser

import com.obrovan.mbrowser.browser.tabs.TabsActivity
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.di.Injector
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appInjectsScreensAndTracksActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BrowserApp)
        assertSame(app, GlobalProp.context)

        val first = Robolectric.buildActivity(TabsActivity::class.java).setup()
        val second = Robolectric.buildActivity(TabsActivity::class.java).setup()
        // The tabs manager is scoped to the component: both screens get the one instance.
        assertSame(first.get().tabsManager, second.get().tabsManager)
        assertSame(Injector.getInjector(app).provideUserPreferences(), Injector.getInjector(first.get()).provideUserPreferences())

        assertTrue(ActivityManager.getInstance().isExist(TabsActivity::class.java))
        first.destroy()
        second.destroy()
        assertFalse(ActivityManager.getInstance().isExist(TabsActivity::class.java))
    }
}
