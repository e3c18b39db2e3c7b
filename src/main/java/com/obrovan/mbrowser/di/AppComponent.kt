/*
 * Root Dagger graph built from AppModule. The Builder takes the Application and a BuildInfo as
 * ready-made instances that every module method can depend on, and build() yields the component.
 * Each inject method fills the @Inject fields of an object the framework or app constructs itself,
 * through members injectors such as TabsActivity_MembersInjector; three methods hand out objects
 * directly. Bindings marked @Singleton, such as the logger, are created once per component and
 * shared by everything it injects.
 */
package com.obrovan.mbrowser.di

import android.app.Application
import com.obrovan.mbrowser.BrowserApp
import com.obrovan.mbrowser.adblock.BloomFilterAdBlocker
import com.obrovan.mbrowser.adblock.NoOpAdBlocker
import com.obrovan.mbrowser.browser.SearchBoxModel
import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.browser.activity.ThemableBrowserActivity
import com.obrovan.mbrowser.browser.bookmarks.BookmarksDrawerView
import com.obrovan.mbrowser.browser.tabs.TabsActivity
import com.obrovan.mbrowser.connect.ConnectActivity
import com.obrovan.mbrowser.connect.ContactActivity
import com.obrovan.mbrowser.device.BuildInfo
import com.obrovan.mbrowser.dialog.LightningDialogBuilder
import com.obrovan.mbrowser.download.LightningDownloadListener
import com.obrovan.mbrowser.ppt.BulletinActivity
import com.obrovan.mbrowser.ppt.BulletinFragment
import com.obrovan.mbrowser.ppt.CreateBulletinActivity
import com.obrovan.mbrowser.ppt.CreatePowerPointActivity
import com.obrovan.mbrowser.ppt.PowerPointDetailActivity
import com.obrovan.mbrowser.ppt.PowerPointMainActivity
import com.obrovan.mbrowser.ppt.UserCenterActivity
import com.obrovan.mbrowser.ppt.UserFragment
import com.obrovan.mbrowser.ppt.UserOrLoginFragment
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.reading.activity.ReadingActivity
import com.obrovan.mbrowser.search.SuggestionsAdapter
import com.obrovan.mbrowser.settings.activity.SettingsActivity
import com.obrovan.mbrowser.settings.activity.ThemableSettingsActivity
import com.obrovan.mbrowser.settings.fragment.AdBlockSettingsFragment
import com.obrovan.mbrowser.settings.fragment.AdvancedSettingsFragment
import com.obrovan.mbrowser.settings.fragment.BookmarkSettingsFragment
import com.obrovan.mbrowser.settings.fragment.DebugSettingsFragment
import com.obrovan.mbrowser.settings.fragment.DisplaySettingsFragment
import com.obrovan.mbrowser.settings.fragment.GeneralSettingsFragment
import com.obrovan.mbrowser.settings.fragment.PrivacySettingsFragment
import com.obrovan.mbrowser.user.LoginActivity
import com.obrovan.mbrowser.user.LoginFragment
import com.obrovan.mbrowser.user.UserActivity
import com.obrovan.mbrowser.view.LightningChromeClient
import com.obrovan.mbrowser.view.LightningView
import com.obrovan.mbrowser.view.LightningWebClient
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * Makes the Application injectable. AppModule derives the Context, preference files,
         * system services and cache directories from it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * AppModule hands this to AndroidLogger when it builds the logger.
         */
        @BindsInstance
        fun buildInfo(buildInfo: BuildInfo): Builder

        /**
         * The generated builder throws IllegalStateException if either instance was not supplied.
         */
        fun build(): AppComponent
    }

    /**
     * Dagger fills only the fields of the declared parameter type and its superclasses, so a
     * subclass passed to one of these overloads gets none of its own fields. Until a call runs,
     * the injected fields stay unset.
     */
    fun inject(activity: BrowserActivity)

    fun inject(bookmarksDrawerView: BookmarksDrawerView)

    fun inject(adBlockSettingsFragment: AdBlockSettingsFragment)

    fun inject(displaySettingsFragment: DisplaySettingsFragment)

    fun inject(generalSettingsFragment: GeneralSettingsFragment)

    fun inject(lightningChromeClient: LightningChromeClient)

    fun inject(suggestionsAdapter: SuggestionsAdapter)

    fun inject(debugSettingsFragment: DebugSettingsFragment)

    fun inject(privacySettingsFragment: PrivacySettingsFragment)

    fun inject(lightningDownloadListener: LightningDownloadListener)

    fun inject(userActivity: UserActivity)

    fun inject(loginActivity: LoginActivity)

    /**
     * Per their members injectors, ContactActivity gets its clipboard manager and logger,
     * ConnectActivity its tab manager, logger and user preferences, and TabsActivity its tab
     * manager and logger.
     */
    fun inject(contactActivity: ContactActivity)

    fun inject(themableSettingsActivity: ThemableSettingsActivity)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(lightningWebClient: LightningWebClient)

    fun inject(readingActivity: ReadingActivity)

    fun inject(browserApp: BrowserApp)

    fun inject(advancedSettingsFragment: AdvancedSettingsFragment)

    fun inject(themableBrowserActivity: ThemableBrowserActivity)

    fun inject(lightningView: LightningView)

    fun inject(bookmarkSettingsFragment: BookmarkSettingsFragment)

    fun inject(connectActivity: ConnectActivity)

    fun inject(tabsActivity: TabsActivity)

    fun inject(searchBoxModel: SearchBoxModel)

    fun inject(lightningDialogBuilder: LightningDialogBuilder)

    /**
     * These three return objects for code that cannot receive injection; each follows the scoping
     * of its binding.
     */
    fun provideBloomFilterAdBlocker(): BloomFilterAdBlocker

    fun provideNoOpAdBlocker(): NoOpAdBlocker

    /**
     * Returns UserPreferences, a different type from the SharedPreferences that AppModule's method
     * of the same name provides.
     */
    fun provideUserPreferences(): UserPreferences

    /**
     * The bulletin, presentation and user screens below inject the same way, each receiving only
     * what its own class declares.
     */
    fun inject(bulletinActivity: BulletinActivity)

    fun inject(createPowerPointActivity: CreatePowerPointActivity)

    fun inject(powerPointMainActivity: PowerPointMainActivity)

    fun inject(powerPointDetailActivity: PowerPointDetailActivity)

    fun inject(userCenterActivity: UserCenterActivity)

    fun inject(bulletinFragment: BulletinFragment)

    fun inject(loginFragment: LoginFragment)

    fun inject(userOrLoginFragment: UserOrLoginFragment)

    fun inject(userFragment: UserFragment)

    fun inject(createBulletinActivity: CreateBulletinActivity)
}
