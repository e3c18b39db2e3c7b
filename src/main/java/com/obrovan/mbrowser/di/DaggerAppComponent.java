/*
 * Wires the browser's object graph. The constructor runs initialize once, linking every binding
 * into a chain of Provider objects. The public inject methods then fill the fields of activities,
 * fragments, views and web clients from those providers. Providers wrapped by DoubleCheck or
 * SingleCheck keep the first object they build, so injections through one component share the same
 * databases, preferences, schedulers and managers. The unwrapped providers ask their factory again
 * on each get. Objects are built lazily on the first get, not inside initialize, and a component
 * is only reachable through builder(), which needs an Application and a BuildInfo before build().
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;

import com.obrovan.mbrowser.BrowserApp;
import com.obrovan.mbrowser.BrowserApp_MembersInjector;
import com.obrovan.mbrowser.adblock.BloomFilterAdBlocker;
import com.obrovan.mbrowser.adblock.BloomFilterAdBlocker_Factory;
import com.obrovan.mbrowser.adblock.NoOpAdBlocker;
import com.obrovan.mbrowser.adblock.NoOpAdBlocker_Factory;
import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel;
import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel_Factory;
import com.obrovan.mbrowser.adblock.source.PreferencesHostsDataSourceProvider;
import com.obrovan.mbrowser.adblock.source.PreferencesHostsDataSourceProvider_Factory;
import com.obrovan.mbrowser.bookmark.LegacyBookmarkImporter;
import com.obrovan.mbrowser.bookmark.NetscapeBookmarkFormatImporter;
import com.obrovan.mbrowser.browser.SearchBoxModel;
import com.obrovan.mbrowser.browser.SearchBoxModel_Factory;
import com.obrovan.mbrowser.browser.TabsManager;
import com.obrovan.mbrowser.browser.TabsManager_Factory;
import com.obrovan.mbrowser.browser.activity.BrowserActivity;
import com.obrovan.mbrowser.browser.activity.BrowserActivity_MembersInjector;
import com.obrovan.mbrowser.browser.activity.ThemableBrowserActivity;
import com.obrovan.mbrowser.browser.activity.ThemableBrowserActivity_MembersInjector;
import com.obrovan.mbrowser.browser.bookmarks.BookmarksDrawerView;
import com.obrovan.mbrowser.browser.bookmarks.BookmarksDrawerView_MembersInjector;
import com.obrovan.mbrowser.browser.cleanup.BasicIncognitoExitCleanup;
import com.obrovan.mbrowser.browser.cleanup.DelegatingExitCleanup;
import com.obrovan.mbrowser.browser.cleanup.EnhancedIncognitoExitCleanup;
import com.obrovan.mbrowser.browser.cleanup.NormalExitCleanup;
import com.obrovan.mbrowser.browser.tabs.TabsActivity;
import com.obrovan.mbrowser.browser.tabs.TabsActivity_MembersInjector;
import com.obrovan.mbrowser.connect.ConnectActivity;
import com.obrovan.mbrowser.connect.ConnectActivity_MembersInjector;
import com.obrovan.mbrowser.connect.ContactActivity;
import com.obrovan.mbrowser.connect.ContactActivity_MembersInjector;
import com.obrovan.mbrowser.database.adblock.HostsDatabase;
import com.obrovan.mbrowser.database.adblock.HostsDatabase_Factory;
import com.obrovan.mbrowser.database.adblock.HostsRepositoryInfo;
import com.obrovan.mbrowser.database.adblock.HostsRepositoryInfo_Factory;
import com.obrovan.mbrowser.database.allowlist.AdBlockAllowListDatabase;
import com.obrovan.mbrowser.database.allowlist.AdBlockAllowListDatabase_Factory;
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase_Factory;
import com.obrovan.mbrowser.database.downloads.DownloadsDatabase;
import com.obrovan.mbrowser.database.downloads.DownloadsDatabase_Factory;
import com.obrovan.mbrowser.database.history.HistoryDatabase;
import com.obrovan.mbrowser.database.history.HistoryDatabase_Factory;
import com.obrovan.mbrowser.device.BuildInfo;
import com.obrovan.mbrowser.device.ScreenSize;
import com.obrovan.mbrowser.device.ScreenSize_Factory;
import com.obrovan.mbrowser.dialog.LightningDialogBuilder;
import com.obrovan.mbrowser.dialog.LightningDialogBuilder_Factory;
import com.obrovan.mbrowser.download.DownloadHandler;
import com.obrovan.mbrowser.download.DownloadHandler_Factory;
import com.obrovan.mbrowser.download.LightningDownloadListener;
import com.obrovan.mbrowser.download.LightningDownloadListener_MembersInjector;
import com.obrovan.mbrowser.favicon.FaviconModel;
import com.obrovan.mbrowser.favicon.FaviconModel_Factory;
import com.obrovan.mbrowser.html.ListPageReader;
import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory;
import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory_Factory;
import com.obrovan.mbrowser.html.bookmark.BookmarkPageReader;
import com.obrovan.mbrowser.html.download.DownloadPageFactory;
import com.obrovan.mbrowser.html.download.DownloadPageFactory_Factory;
import com.obrovan.mbrowser.html.history.HistoryPageFactory;
import com.obrovan.mbrowser.html.history.HistoryPageFactory_Factory;
import com.obrovan.mbrowser.html.homepage.HomePageFactory;
import com.obrovan.mbrowser.html.homepage.HomePageFactory_Factory;
import com.obrovan.mbrowser.html.homepage.HomePageReader;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.network.NetworkConnectivityModel;
import com.obrovan.mbrowser.network.NetworkConnectivityModel_Factory;
import com.obrovan.mbrowser.ppt.BulletinActivity;
import com.obrovan.mbrowser.ppt.BulletinActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.BulletinFragment;
import com.obrovan.mbrowser.ppt.BulletinFragment_MembersInjector;
import com.obrovan.mbrowser.ppt.CreateBulletinActivity;
import com.obrovan.mbrowser.ppt.CreateBulletinActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.CreatePowerPointActivity;
import com.obrovan.mbrowser.ppt.CreatePowerPointActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.PowerPointDetailActivity;
import com.obrovan.mbrowser.ppt.PowerPointDetailActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.PowerPointMainActivity;
import com.obrovan.mbrowser.ppt.PowerPointMainActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.UserCenterActivity;
import com.obrovan.mbrowser.ppt.UserCenterActivity_MembersInjector;
import com.obrovan.mbrowser.ppt.UserFragment;
import com.obrovan.mbrowser.ppt.UserFragment_MembersInjector;
import com.obrovan.mbrowser.ppt.UserOrLoginFragment;
import com.obrovan.mbrowser.ppt.UserOrLoginFragment_MembersInjector;
import com.obrovan.mbrowser.preference.DeveloperPreferences;
import com.obrovan.mbrowser.preference.DeveloperPreferences_Factory;
import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.preference.UserPreferences_Factory;
import com.obrovan.mbrowser.reading.activity.ReadingActivity;
import com.obrovan.mbrowser.reading.activity.ReadingActivity_MembersInjector;
import com.obrovan.mbrowser.search.SearchEngineProvider;
import com.obrovan.mbrowser.search.SearchEngineProvider_Factory;
import com.obrovan.mbrowser.search.SuggestionsAdapter;
import com.obrovan.mbrowser.search.SuggestionsAdapter_MembersInjector;
import com.obrovan.mbrowser.search.suggestions.RequestFactory;
import com.obrovan.mbrowser.settings.activity.SettingsActivity;
import com.obrovan.mbrowser.settings.activity.SettingsActivity_MembersInjector;
import com.obrovan.mbrowser.settings.activity.ThemableSettingsActivity;
import com.obrovan.mbrowser.settings.activity.ThemableSettingsActivity_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.AdBlockSettingsFragment;
import com.obrovan.mbrowser.settings.fragment.AdBlockSettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.AdvancedSettingsFragment;
import com.obrovan.mbrowser.settings.fragment.AdvancedSettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.BookmarkSettingsFragment;
import com.obrovan.mbrowser.settings.fragment.BookmarkSettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.DebugSettingsFragment;
import com.obrovan.mbrowser.settings.fragment.DebugSettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.DisplaySettingsFragment;
import com.obrovan.mbrowser.settings.fragment.DisplaySettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.GeneralSettingsFragment;
import com.obrovan.mbrowser.settings.fragment.GeneralSettingsFragment_MembersInjector;
import com.obrovan.mbrowser.settings.fragment.PrivacySettingsFragment;
import com.obrovan.mbrowser.settings.fragment.PrivacySettingsFragment_MembersInjector;
import com.obrovan.mbrowser.ssl.SessionSslWarningPreferences;
import com.obrovan.mbrowser.ssl.SessionSslWarningPreferences_Factory;
import com.obrovan.mbrowser.user.LoginActivity;
import com.obrovan.mbrowser.user.LoginActivity_MembersInjector;
import com.obrovan.mbrowser.user.LoginFragment;
import com.obrovan.mbrowser.user.LoginFragment_MembersInjector;
import com.obrovan.mbrowser.user.UserActivity;
import com.obrovan.mbrowser.user.UserActivity_MembersInjector;
import com.obrovan.mbrowser.utils.ProxyUtils;
import com.obrovan.mbrowser.utils.ProxyUtils_Factory;
import com.obrovan.mbrowser.view.BookmarkPageInitializer;
import com.obrovan.mbrowser.view.BookmarkPageInitializer_Factory;
import com.obrovan.mbrowser.view.DownloadPageInitializer;
import com.obrovan.mbrowser.view.DownloadPageInitializer_Factory;
import com.obrovan.mbrowser.view.HistoryPageInitializer;
import com.obrovan.mbrowser.view.HistoryPageInitializer_Factory;
import com.obrovan.mbrowser.view.HomePageInitializer;
import com.obrovan.mbrowser.view.HomePageInitializer_Factory;
import com.obrovan.mbrowser.view.LightningChromeClient;
import com.obrovan.mbrowser.view.LightningChromeClient_MembersInjector;
import com.obrovan.mbrowser.view.LightningView;
import com.obrovan.mbrowser.view.LightningView_MembersInjector;
import com.obrovan.mbrowser.view.LightningWebClient;
import com.obrovan.mbrowser.view.LightningWebClient_MembersInjector;
import com.obrovan.mbrowser.view.StartPageInitializer;
import com.obrovan.mbrowser.view.StartPageInitializer_Factory;
import com.obrovan.mbrowser.view.webrtc.WebRtcPermissionsModel;
import com.obrovan.mbrowser.view.webrtc.WebRtcPermissionsModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Provider;

import net.i2p.android.ui.I2PAndroidHelper;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

/**
 * Implements AppComponent with one Provider field per binding and one private injectX helper per
 * target type. Each public inject or provide method only forwards to those helpers or providers.
 * The blanket warning suppression also covers the raw Provider casts in initialize.
 */
@SuppressWarnings("all")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Not wrapped in a cache, so each get asks the module for the asset manager again. Its only
     * consumer in initialize is the hosts data source factory, and that factory's result is itself
     * cached by SingleCheck.
     */
    private Provider<AssetManager> providesAssetManagerProvider;
    /**
     * Returns the Application given to the builder on every get; most factories that need a
     * context or application take this provider rather than the raw field.
     */
    private Provider<Application> applicationProvider;
    /**
     * Holds a Single that yields the suggestions OkHttpClient, so consumers subscribe to get the
     * client rather than receiving it directly. DoubleCheck keeps that one Single for the
     * component's lifetime.
     */
    private Provider<Single<OkHttpClient>> providesSuggestionsHttpClientProvider;
    private Provider<CacheControl> providesSuggestionsCacheControlProvider;
    private Provider<RequestFactory> providesSuggestionsRequestFactoryProvider;
    /**
     * Wraps the builder's BuildInfo so the logger factory can take it as a Provider; field
     * injection uses the plain buildInfo field instead.
     */
    private Provider<BuildInfo> buildInfoProvider;
    private Provider<Logger> provideLoggerProvider;
    private Provider<SearchEngineProvider> searchEngineProvider;
    /**
     * The disk, IO and main schedulers are each built once per component by DoubleCheck. Every
     * object injected with, for example, the IO scheduler therefore holds the very same Scheduler
     * instance.
     */
    private Provider<Scheduler> providesDiskThreadProvider;
    private Provider<Scheduler> providesIoThreadProvider;
    private Provider<Scheduler> providesMainThreadProvider;
    private Provider<HomePageReader> providesHomePageReaderProvider;
    private Provider<HomePageFactory> homePageFactoryProvider;
    private Provider<StartPageInitializer> startPageInitializerProvider;
    private Provider<BookmarkDatabase> bookmarkDatabaseProvider;
    private Provider<FaviconModel> faviconModelProvider;
    private Provider<BookmarkPageReader> providesBookmarkPageReaderProvider;
    private Provider<BookmarkPageFactory> bookmarkPageFactoryProvider;
    private Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider;
    private Provider<HistoryDatabase> historyDatabaseProvider;
    private Provider<ListPageReader> providesListPageReaderProvider;
    private Provider<HistoryPageFactory> historyPageFactoryProvider;
    private Provider<HistoryPageInitializer> historyPageInitializerProvider;
    private Provider<DownloadsDatabase> downloadsDatabaseProvider;
    private Provider<DownloadPageFactory> downloadPageFactoryProvider;
    private Provider<DownloadPageInitializer> downloadPageInitializerProvider;
    private Provider<HomePageInitializer> homePageInitializerProvider;
    /**
     * Cached by DoubleCheck, so BrowserActivity, TabsActivity and ConnectActivity all receive one
     * shared TabsManager object from a given component.
     */
    private Provider<TabsManager> tabsManagerProvider;
    private Provider<LightningDialogBuilder> lightningDialogBuilderProvider;
    private Provider<ConnectivityManager> providesConnectivityManagerProvider;
    private Provider<NetworkConnectivityModel> networkConnectivityModelProvider;
    private Provider<PreferencesHostsDataSourceProvider> preferencesHostsDataSourceProvider;
    private Provider<Single<OkHttpClient>> providesHostsHttpClientProvider;
    /**
     * Unscoped: each get asks the module again. Its only consumer here is the equally unscoped
     * HostsRepositoryInfo factory.
     */
    private Provider<SharedPreferences> provideAdBlockPreferencesProvider;
    /**
     * Unscoped, so each get builds a new HostsRepositoryInfo. The only consumer shown is the
     * BloomFilterAdBlocker factory, whose own result is cached.
     */
    private Provider<HostsRepositoryInfo> hostsRepositoryInfoProvider;
    private Provider<HostsDatabase> hostsDatabaseProvider;
    private Provider<BloomFilterAdBlocker> bloomFilterAdBlockerProvider;
    private Provider<NoOpAdBlocker> noOpAdBlockerProvider;
    /**
     * Backs the AppModule factories and is also called directly for per-call values. These include
     * the main Handler, the input method, clipboard and notification managers, and the values
     * passed to injectTextReflowJs and injectInvertPageJs.
     */
    private final AppModule appModule;
    /**
     * Yields the raw user SharedPreferences, asked of the module on each get. It feeds the cached
     * UserPreferences, which combines it with ScreenSize.
     */
    private Provider<SharedPreferences> provideUserPreferencesProvider;
    private Provider<Context> provideContextProvider;
    /**
     * SingleCheck stores the first ScreenSize but uses no lock. Two threads racing on the very
     * first get may each build one, and later gets return the stored value.
     */
    private Provider<ScreenSize> screenSizeProvider;
    private Provider<UserPreferences> userPreferencesProvider;
    /**
     * Cached by DoubleCheck, so ProxyUtils and anything else drawing on this provider work with
     * one helper per component.
     */
    private Provider<I2PAndroidHelper> provideI2PAndroidHelperProvider;
    private Provider<SharedPreferences> provideDebugPreferencesProvider;
    private Provider<DeveloperPreferences> developerPreferencesProvider;
    private Provider<ProxyUtils> proxyUtilsProvider;
    private Provider<DownloadManager> providesDownloadManagerProvider;
    /**
     * The network scheduler is a separate cached Scheduler from the IO and disk ones. It goes to
     * DownloadHandler, ReadingActivity, SuggestionsAdapter and BookmarksDrawerView.
     */
    private Provider<Scheduler> providesNetworkThreadProvider;
    private Provider<DownloadHandler> downloadHandlerProvider;
    private Provider<SessionSslWarningPreferences> sessionSslWarningPreferencesProvider;
    private Provider<AdBlockAllowListDatabase> adBlockAllowListDatabaseProvider;
    /**
     * Holds one allow-list model per component, shared by LightningWebClient and
     * BookmarksDrawerView.
     */
    private Provider<SessionAllowListModel> sessionAllowListModelProvider;
    private Provider<SearchBoxModel> searchBoxModelProvider;
    private Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider;
    /**
     * The builder's Application, used directly by the system service getters and by
     * BookmarkSettingsFragment injection without going through applicationProvider.
     */
    private final Application application;
    /**
     * Passed straight into BrowserApp and SettingsActivity, so both see the exact object given to
     * the builder rather than a provider result.
     */
    private final BuildInfo buildInfo;
    /**
     * Used only as a factory input for LightningDialogBuilder. BrowserActivity and ContactActivity
     * get their clipboard manager through getClipboardManager instead.
     */
    private Provider<ClipboardManager> providesClipboardManagerProvider;

    /**
     * Private, so instances come only from Builder.build. The three inputs go into final fields
     * for the direct calls in the inject helpers, and initialize then links the providers from the
     * same arguments.
     */
    private DaggerAppComponent(AppModule appModuleParam, Application applicationParam, BuildInfo buildInfoParam) {
        this.application = applicationParam;
        this.appModule = appModuleParam;
        this.buildInfo = buildInfoParam;
        initialize(appModuleParam, applicationParam, buildInfoParam);
    }

    /**
     * Starts a fresh Builder. Each component built from it keeps its own caches, so objects cached
     * in one component are not reused by another.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Like the other inject methods, forwards to a private helper that sets fields on the given
     * object and returns it. The returned reference is dropped here.
     */
    public void inject(BrowserActivity activity) {
        injectBrowserActivity(activity);
    }

    public void inject(BookmarksDrawerView bookmarksDrawerView) {
        injectBookmarksDrawerView(bookmarksDrawerView);
    }

    public void inject(AdBlockSettingsFragment adBlockSettingsFragment) {
        injectAdBlockSettingsFragment(adBlockSettingsFragment);
    }

    public void inject(DisplaySettingsFragment displaySettingsFragment) {
        injectDisplaySettingsFragment(displaySettingsFragment);
    }

    public void inject(GeneralSettingsFragment generalSettingsFragment) {
        injectGeneralSettingsFragment(generalSettingsFragment);
    }

    public void inject(LightningChromeClient lightningChromeClient) {
        injectLightningChromeClient(lightningChromeClient);
    }

    public void inject(SuggestionsAdapter suggestionsAdapter) {
        injectSuggestionsAdapter(suggestionsAdapter);
    }

    public void inject(DebugSettingsFragment debugSettingsFragment) {
        injectDebugSettingsFragment(debugSettingsFragment);
    }

    public void inject(PrivacySettingsFragment privacySettingsFragment) {
        injectPrivacySettingsFragment(privacySettingsFragment);
    }

    public void inject(LightningDownloadListener lightningDownloadListener) {
        injectLightningDownloadListener(lightningDownloadListener);
    }

    public void inject(UserActivity userActivity) {
        injectUserActivity(userActivity);
    }

    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    public void inject(ContactActivity contactActivity) {
        injectContactActivity(contactActivity);
    }

    public void inject(ThemableSettingsActivity themableSettingsActivity) {
        injectThemableSettingsActivity(themableSettingsActivity);
    }

    public void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    public void inject(LightningWebClient lightningWebClient) {
        injectLightningWebClient(lightningWebClient);
    }

    public void inject(ReadingActivity readingActivity) {
        injectReadingActivity(readingActivity);
    }

    /**
     * Fills the application object's fields from the same cached providers. The bookmark database
     * it receives is therefore the one later given to activities and views of this component.
     */
    public void inject(BrowserApp browserApp) {
        injectBrowserApp(browserApp);
    }

    public void inject(AdvancedSettingsFragment advancedSettingsFragment) {
        injectAdvancedSettingsFragment(advancedSettingsFragment);
    }

    public void inject(ThemableBrowserActivity themableBrowserActivity) {
        injectThemableBrowserActivity(themableBrowserActivity);
    }

    public void inject(LightningView lightningView) {
        injectLightningView(lightningView);
    }

    public void inject(BookmarkSettingsFragment bookmarkSettingsFragment) {
        injectBookmarkSettingsFragment(bookmarkSettingsFragment);
    }

    public void inject(ConnectActivity connectActivity) {
        injectConnectActivity(connectActivity);
    }

    public void inject(TabsActivity tabsActivity) {
        injectTabsActivity(tabsActivity);
    }

    /**
     * Sets nothing, because injectSearchBoxModel returns its argument untouched. A SearchBoxModel
     * obtained through searchBoxModelProvider gets its inputs from its factory in initialize
     * instead.
     */
    public void inject(SearchBoxModel searchBoxModel) {
        injectSearchBoxModel(searchBoxModel);
    }

    /**
     * Like the SearchBoxModel overload, this leaves the object as it was; the dialog builder's
     * inputs come through LightningDialogBuilder_Factory.
     */
    public void inject(LightningDialogBuilder lightningDialogBuilder) {
        injectLightningDialogBuilder(lightningDialogBuilder);
    }

    /**
     * Returns the component's single BloomFilterAdBlocker. The first call builds it, which in turn
     * draws on the hosts data source, hosts database and repository info providers.
     */
    public BloomFilterAdBlocker provideBloomFilterAdBlocker() {
        return bloomFilterAdBlockerProvider.get();
    }

    /**
     * Returns the stored NoOpAdBlocker, an object with no inputs that SingleCheck keeps after its
     * first creation.
     */
    public NoOpAdBlocker provideNoOpAdBlocker() {
        return noOpAdBlockerProvider.get();
    }

    /**
     * Gives code outside field injection the same UserPreferences object that the inject helpers
     * hand out.
     */
    public UserPreferences provideUserPreferences() {
        return userPreferencesProvider.get();
    }

    public void inject(BulletinActivity bulletinActivity) {
        injectBulletinActivity(bulletinActivity);
    }

    public void inject(CreatePowerPointActivity createPowerPointActivity) {
        injectCreatePowerPointActivity(createPowerPointActivity);
    }

    public void inject(PowerPointMainActivity powerPointMainActivity) {
        injectPowerPointMainActivity(powerPointMainActivity);
    }

    public void inject(PowerPointDetailActivity powerPointDetailActivity) {
        injectPowerPointDetailActivity(powerPointDetailActivity);
    }

    public void inject(UserCenterActivity userCenterActivity) {
        injectUserCenterActivity(userCenterActivity);
    }

    public void inject(BulletinFragment bulletinFragment) {
        injectBulletinFragment(bulletinFragment);
    }

    public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
    }

    public void inject(UserOrLoginFragment userOrLoginFragment) {
        injectUserOrLoginFragment(userOrLoginFragment);
    }

    public void inject(UserFragment userFragment) {
        injectUserFragment(userFragment);
    }

    public void inject(CreateBulletinActivity createBulletinActivity) {
        injectCreateBulletinActivity(createBulletinActivity);
    }

    /**
     * Asks the module for the input method manager on every call. Nothing caches it, so each
     * BrowserActivity injection makes a fresh request.
     */
    private InputMethodManager getInputMethodManager() {
        return AppModule_ProvidesInputMethodManagerFactory.providesInputMethodManager(appModule, application);
    }

    /**
     * Reads from appModule directly rather than from providesClipboardManagerProvider. Both paths
     * call the same module method with the same Application.
     */
    private ClipboardManager getClipboardManager() {
        return AppModule_ProvidesClipboardManagerFactory.providesClipboardManager(appModule, application);
    }

    /**
     * Uncached like the two getters above; only BrowserActivity injection uses it.
     */
    private NotificationManager getNotificationManager() {
        return AppModule_ProvidesNotificationManagerFactory.providesNotificationManager(appModule, application);
    }

    /**
     * Builds a new cleanup object on each call; only the logger inside it comes from a shared
     * cache.
     */
    private EnhancedIncognitoExitCleanup getEnhancedIncognitoExitCleanup() {
        return new EnhancedIncognitoExitCleanup(provideLoggerProvider.get());
    }

    /**
     * Creates a fresh NormalExitCleanup per call, but its four inputs are the cached user
     * preferences, logger, history database and IO scheduler. Every instance therefore works
     * against the same history store.
     */
    private NormalExitCleanup getNormalExitCleanup() {
        return new NormalExitCleanup(
            userPreferencesProvider.get(),
            provideLoggerProvider.get(),
            historyDatabaseProvider.get(),
            providesIoThreadProvider.get());
    }

    /**
     * Builds the cleanup handed to BrowserActivity from three new parts: a no-argument basic
     * incognito cleanup, the enhanced one and the normal one. Each BrowserActivity injection gets
     * its own delegating object, and the choice between the parts is made inside
     * DelegatingExitCleanup.
     */
    private DelegatingExitCleanup getDelegatingExitCleanup() {
        return new DelegatingExitCleanup(
            new BasicIncognitoExitCleanup(),
            getEnhancedIncognitoExitCleanup(),
            getNormalExitCleanup());
    }

    // Providers are created in dependency order: each one must exist before it is handed to another factory.
    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModuleParam, Application applicationParam, BuildInfo buildInfoParam) {
        // Comes first because most factories below take the application provider. InstanceFactory
        // returns the same builder-supplied object on each get.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Left uncached; its only consumer is the cached UserPreferences factory three lines
        // below.
        this.provideUserPreferencesProvider = AppModule_ProvideUserPreferencesFactory.create(appModuleParam, applicationProvider);
        this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
        // ScreenSize needs the context provider from the line above, which is why these two lines
        // precede userPreferencesProvider.
        this.screenSizeProvider = SingleCheck.provider(ScreenSize_Factory.create(provideContextProvider));
        // Factories only store the providers they receive, so nothing is built yet. The first get
        // here runs the SharedPreferences and ScreenSize providers and builds UserPreferences, and
        // DoubleCheck keeps that object for all later calls.
        this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideUserPreferencesProvider, screenSizeProvider));
        // The bookmark and history databases are assigned early because many later lines take
        // them, including the page factories, the dialog builder and the cleanup getters.
        this.bookmarkDatabaseProvider = DoubleCheck.provider(BookmarkDatabase_Factory.create(applicationProvider));
        this.historyDatabaseProvider = DoubleCheck.provider(HistoryDatabase_Factory.create(applicationProvider));
        // SingleCheck leaves one stored SearchBoxModel once the first get completes. It reads
        // userPreferencesProvider, so this line must stay below that assignment.
        this.searchBoxModelProvider = SingleCheck.provider(SearchBoxModel_Factory.create(userPreferencesProvider, applicationProvider));
        // The suggestions client and cache control are separate bindings. The request factory
        // below consumes only the cache control, while SearchEngineProvider takes the client.
        this.providesSuggestionsHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesSuggestionsHttpClientFactory.create(appModuleParam, applicationProvider));
        this.providesSuggestionsCacheControlProvider = DoubleCheck.provider(AppModule_ProvidesSuggestionsCacheControlFactory.create(appModuleParam));
        // Depends on the cache control provider from the previous line.
        this.providesSuggestionsRequestFactoryProvider = DoubleCheck.provider(AppModule_ProvidesSuggestionsRequestFactoryFactory.create(appModuleParam, providesSuggestionsCacheControlProvider));
        // Created just before the logger factory, which is its only consumer in initialize.
        this.buildInfoProvider = InstanceFactory.create(buildInfoParam);
        this.provideLoggerProvider = DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(appModuleParam, buildInfoProvider));
        // Pulls together five earlier providers. Moving this line above userPreferencesProvider,
        // the suggestions client, the request factory, applicationProvider or
        // provideLoggerProvider would hand the factory a field that is still null.
        this.searchEngineProvider = SingleCheck.provider(SearchEngineProvider_Factory.create(userPreferencesProvider, providesSuggestionsHttpClientProvider, providesSuggestionsRequestFactoryProvider, applicationProvider, provideLoggerProvider));
        this.providesDiskThreadProvider = DoubleCheck.provider(AppModule_ProvidesDiskThreadFactory.create(appModuleParam));
        this.providesIoThreadProvider = DoubleCheck.provider(AppModule_ProvidesIoThreadFactory.create(appModuleParam));
        this.providesMainThreadProvider = DoubleCheck.provider(AppModule_ProvidesMainThreadFactory.create(appModuleParam));
        // Unscoped, so the module is asked for a reader whenever HomePageFactory is built.
        // HomePageFactory itself is stored by SingleCheck on the next line.
        this.providesHomePageReaderProvider = AppModule_ProvidesHomePageReaderFactory.create(appModuleParam);
        this.homePageFactoryProvider = SingleCheck.provider(HomePageFactory_Factory.create(applicationProvider, searchEngineProvider, providesHomePageReaderProvider));
        // Needs homePageFactoryProvider and both the disk and main schedulers, all of which are
        // assigned above.
        this.startPageInitializerProvider = SingleCheck.provider(StartPageInitializer_Factory.create(homePageFactoryProvider, providesDiskThreadProvider, providesMainThreadProvider));
        this.faviconModelProvider = DoubleCheck.provider(FaviconModel_Factory.create(applicationProvider, provideLoggerProvider));
        this.providesBookmarkPageReaderProvider = AppModule_ProvidesBookmarkPageReaderFactory.create(appModuleParam);
        // The raw Provider cast passes the BookmarkDatabase provider where the factory declares a
        // provider of another element type, and the method's unchecked suppression covers it. The
        // same pattern recurs for the history, downloads, allow-list data source and hosts
        // database providers.
        this.bookmarkPageFactoryProvider = SingleCheck.provider(BookmarkPageFactory_Factory.create(applicationProvider, (Provider) bookmarkDatabaseProvider, faviconModelProvider, providesIoThreadProvider, providesDiskThreadProvider, providesBookmarkPageReaderProvider));
        this.bookmarkPageInitializerProvider = SingleCheck.provider(BookmarkPageInitializer_Factory.create(bookmarkPageFactoryProvider, providesDiskThreadProvider, providesMainThreadProvider));
        // Combines the start page and bookmark page initializers with user preferences, so both
        // initializers must already exist.
        this.homePageInitializerProvider = SingleCheck.provider(HomePageInitializer_Factory.create(userPreferencesProvider, startPageInitializerProvider, bookmarkPageInitializerProvider));
        this.providesListPageReaderProvider = AppModule_ProvidesListPageReaderFactory.create(appModuleParam);
        this.historyPageFactoryProvider = SingleCheck.provider(HistoryPageFactory_Factory.create(providesListPageReaderProvider, applicationProvider, (Provider) historyDatabaseProvider));
        this.historyPageInitializerProvider = SingleCheck.provider(HistoryPageInitializer_Factory.create(historyPageFactoryProvider, providesDiskThreadProvider, providesMainThreadProvider));
        this.downloadsDatabaseProvider = DoubleCheck.provider(DownloadsDatabase_Factory.create(applicationProvider));
        this.downloadPageFactoryProvider = SingleCheck.provider(DownloadPageFactory_Factory.create(applicationProvider, userPreferencesProvider, (Provider) downloadsDatabaseProvider, providesListPageReaderProvider));
        this.downloadPageInitializerProvider = SingleCheck.provider(DownloadPageInitializer_Factory.create(downloadPageFactoryProvider, providesDiskThreadProvider, providesMainThreadProvider));
        // TabsManager sits at the end of the page chain. It takes the home, bookmark, history and
        // download page initializers plus the search engine provider and all three schedulers, so
        // it is assigned only after them.
        this.tabsManagerProvider = DoubleCheck.provider(TabsManager_Factory.create(applicationProvider, searchEngineProvider, providesIoThreadProvider, providesDiskThreadProvider, providesMainThreadProvider, homePageInitializerProvider, bookmarkPageInitializerProvider, historyPageInitializerProvider, downloadPageInitializerProvider, provideLoggerProvider));
        // Unscoped debug SharedPreferences, read by the cached DeveloperPreferences on the next
        // line.
        this.provideDebugPreferencesProvider = AppModule_ProvideDebugPreferencesFactory.create(appModuleParam, applicationProvider);
        this.developerPreferencesProvider = DoubleCheck.provider(DeveloperPreferences_Factory.create(provideDebugPreferencesProvider));
        // Cached by DoubleCheck, so the I2P helper is created at most once per component.
        this.provideI2PAndroidHelperProvider = DoubleCheck.provider(AppModule_ProvideI2PAndroidHelperFactory.create(appModuleParam, applicationProvider));
        // Depends on user preferences, developer preferences and the I2P helper. The single
        // ProxyUtils built here is shared by BrowserActivity, LightningView and
        // LightningWebClient.
        this.proxyUtilsProvider = DoubleCheck.provider(ProxyUtils_Factory.create(userPreferencesProvider, developerPreferencesProvider, provideI2PAndroidHelperProvider));
        this.providesDownloadManagerProvider = AppModule_ProvidesDownloadManagerFactory.create(appModuleParam, applicationProvider);
        this.providesNetworkThreadProvider = DoubleCheck.provider(AppModule_ProvidesNetworkThreadFactory.create(appModuleParam));
        // Needs the network scheduler from the previous line in addition to the IO and main ones.
        // The downloads database goes in through a raw cast like the other databases.
        this.downloadHandlerProvider = DoubleCheck.provider(DownloadHandler_Factory.create((Provider) downloadsDatabaseProvider, providesDownloadManagerProvider, providesIoThreadProvider, providesNetworkThreadProvider, providesMainThreadProvider, provideLoggerProvider));
        this.providesClipboardManagerProvider = AppModule_ProvidesClipboardManagerFactory.create(appModuleParam, applicationProvider);
        // Assigned after downloadHandlerProvider and the clipboard provider because it takes both,
        // along with the three databases and two schedulers.
        this.lightningDialogBuilderProvider = SingleCheck.provider(LightningDialogBuilder_Factory.create((Provider) bookmarkDatabaseProvider, (Provider) downloadsDatabaseProvider, (Provider) historyDatabaseProvider, userPreferencesProvider, downloadHandlerProvider, providesClipboardManagerProvider, providesIoThreadProvider, providesMainThreadProvider));
        this.providesConnectivityManagerProvider = AppModule_ProvidesConnectivityManagerFactory.create(appModuleParam, applicationProvider);
        this.networkConnectivityModelProvider = SingleCheck.provider(NetworkConnectivityModel_Factory.create(providesConnectivityManagerProvider, applicationProvider));
        // Has no inputs, yet it is cached by DoubleCheck. If five LightningWebClient objects are
        // injected, the factory runs once and all five receive the same
        // SessionSslWarningPreferences.
        this.sessionSslWarningPreferencesProvider = DoubleCheck.provider(SessionSslWarningPreferences_Factory.create());
        this.adBlockAllowListDatabaseProvider = DoubleCheck.provider(AdBlockAllowListDatabase_Factory.create(applicationProvider));
        // Needs the allow-list database from the line above; the resulting model is shared between
        // LightningWebClient and BookmarksDrawerView.
        this.sessionAllowListModelProvider = DoubleCheck.provider(SessionAllowListModel_Factory.create(adBlockAllowListDatabaseProvider, providesIoThreadProvider, provideLoggerProvider));
        // Like the SSL warning preferences, a single object with no inputs is handed to every
        // LightningChromeClient.
        this.webRtcPermissionsModelProvider = DoubleCheck.provider(WebRtcPermissionsModel_Factory.create());
        this.providesAssetManagerProvider = AppModule_ProvidesAssetManagerFactory.create(appModuleParam, applicationProvider);
        this.providesHostsHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesHostsHttpClientFactory.create(appModuleParam, applicationProvider));
        // Reads user preferences, assets, the logger and the hosts HTTP client, so the asset
        // manager and hosts client lines above must stay before it.
        this.preferencesHostsDataSourceProvider = SingleCheck.provider(PreferencesHostsDataSourceProvider_Factory.create(userPreferencesProvider, providesAssetManagerProvider, provideLoggerProvider, providesHostsHttpClientProvider, applicationProvider));
        this.hostsDatabaseProvider = DoubleCheck.provider(HostsDatabase_Factory.create(applicationProvider));
        this.provideAdBlockPreferencesProvider = AppModule_ProvideAdBlockPreferencesFactory.create(appModuleParam, applicationProvider);
        // Not cached; it wraps the ad-block SharedPreferences from the previous line.
        this.hostsRepositoryInfoProvider = HostsRepositoryInfo_Factory.create(provideAdBlockPreferencesProvider);
        // Last link of the ad-block chain, needing the data source, hosts database, repository
        // info and two schedulers. The blocker is built on the first get and stored after that.
        this.bloomFilterAdBlockerProvider = DoubleCheck.provider(BloomFilterAdBlocker_Factory.create(provideLoggerProvider, (Provider) preferencesHostsDataSourceProvider, (Provider) hostsDatabaseProvider, hostsRepositoryInfoProvider, applicationProvider, providesIoThreadProvider, providesMainThreadProvider));
        this.noOpAdBlockerProvider = SingleCheck.provider(NoOpAdBlocker_Factory.create());
    }

    /**
     * Fills the superclass field first through ThemableBrowserActivity's injector, then
     * BrowserActivity's own fields. Cached providers supply the shared objects, while the system
     * managers, the main Handler and the exit cleanup are requested anew on each injection.
     */
    private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
        ThemableBrowserActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        BrowserActivity_MembersInjector.injectBookmarkManager(instance, bookmarkDatabaseProvider.get());
        BrowserActivity_MembersInjector.injectHistoryModel(instance, historyDatabaseProvider.get());
        BrowserActivity_MembersInjector.injectSearchBoxModel(instance, searchBoxModelProvider.get());
        BrowserActivity_MembersInjector.injectSearchEngineProvider(instance, searchEngineProvider.get());
        BrowserActivity_MembersInjector.injectInputMethodManager(instance, getInputMethodManager());
        BrowserActivity_MembersInjector.injectClipboardManager(instance, getClipboardManager());
        BrowserActivity_MembersInjector.injectNotificationManager(instance, getNotificationManager());
        BrowserActivity_MembersInjector.injectDiskScheduler(instance, providesDiskThreadProvider.get());
        BrowserActivity_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        BrowserActivity_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        BrowserActivity_MembersInjector.injectTabsManager(instance, tabsManagerProvider.get());
        BrowserActivity_MembersInjector.injectHomePageFactory(instance, homePageFactoryProvider.get());
        BrowserActivity_MembersInjector.injectBookmarkPageFactory(instance, bookmarkPageFactoryProvider.get());
        BrowserActivity_MembersInjector.injectHistoryPageFactory(instance, historyPageFactoryProvider.get());
        BrowserActivity_MembersInjector.injectHistoryPageInitializer(instance, historyPageInitializerProvider.get());
        BrowserActivity_MembersInjector.injectDownloadPageInitializer(instance, downloadPageInitializerProvider.get());
        BrowserActivity_MembersInjector.injectHomePageInitializer(instance, homePageInitializerProvider.get());
        // Calls the module directly with no cache, so each injected BrowserActivity receives
        // whatever provideMainHandler returns at that moment.
        BrowserActivity_MembersInjector.injectMainHandler(instance, AppModule_ProvideMainHandlerFactory.provideMainHandler(appModule));
        BrowserActivity_MembersInjector.injectProxyUtils(instance, proxyUtilsProvider.get());
        BrowserActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        BrowserActivity_MembersInjector.injectBookmarksDialogBuilder(instance, lightningDialogBuilderProvider.get());
        // Builds a new DelegatingExitCleanup per injection, so it is not shared with any other
        // activity.
        BrowserActivity_MembersInjector.injectExitCleanup(instance, getDelegatingExitCleanup());
        return instance;
    }

    /**
     * TabsActivity and BrowserActivity receive the same cached TabsManager, so both hold one
     * TabsManager object.
     */
    private TabsActivity injectTabsActivity(TabsActivity instance) {
        TabsActivity_MembersInjector.injectTabsManager(instance, tabsManagerProvider.get());
        TabsActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

    private ConnectActivity injectConnectActivity(ConnectActivity instance) {
        ConnectActivity_MembersInjector.injectTabsManager(instance, tabsManagerProvider.get());
        ConnectActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        ConnectActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * Both bookmark importers are created with new on each injection and are not shared. The
     * application comes from the field, not from a provider.
     */
    @SuppressWarnings("unchecked")
    private BookmarkSettingsFragment injectBookmarkSettingsFragment(BookmarkSettingsFragment instance) {
        BookmarkSettingsFragment_MembersInjector.injectBookmarkRepository(instance, bookmarkDatabaseProvider.get());
        BookmarkSettingsFragment_MembersInjector.injectApplication(instance, application);
        BookmarkSettingsFragment_MembersInjector.injectNetscapeBookmarkFormatImporter(instance, new NetscapeBookmarkFormatImporter());
        BookmarkSettingsFragment_MembersInjector.injectLegacyBookmarkImporter(instance, new LegacyBookmarkImporter());
        BookmarkSettingsFragment_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        BookmarkSettingsFragment_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        BookmarkSettingsFragment_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

    /**
     * Each LightningView gets the cached dialog builder, proxy utilities, schedulers and
     * connectivity model, so many views share those objects.
     */
    private LightningView injectLightningView(LightningView instance) {
        LightningView_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        LightningView_MembersInjector.injectDialogBuilder(instance, lightningDialogBuilderProvider.get());
        LightningView_MembersInjector.injectProxyUtils(instance, proxyUtilsProvider.get());
        LightningView_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        LightningView_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        LightningView_MembersInjector.injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
        return instance;
    }

    private ThemableBrowserActivity injectThemableBrowserActivity(ThemableBrowserActivity instance) {
        ThemableBrowserActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private AdvancedSettingsFragment injectAdvancedSettingsFragment(AdvancedSettingsFragment instance) {
        AdvancedSettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * BuildInfo comes from the field, so BrowserApp sees the exact object given to the builder.
     * Developer preferences come from the DoubleCheck provider that DebugSettingsFragment and
     * ProxyUtils also use.
     */
    private BrowserApp injectBrowserApp(BrowserApp instance) {
        BrowserApp_MembersInjector.injectDeveloperPreferences(instance, developerPreferencesProvider.get());
        BrowserApp_MembersInjector.injectBookmarkModel(instance, bookmarkDatabaseProvider.get());
        BrowserApp_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        BrowserApp_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        BrowserApp_MembersInjector.injectBuildInfo(instance, buildInfo);
        return instance;
    }

    /**
     * Uses the network scheduler, which is the same cached Scheduler that SuggestionsAdapter and
     * BookmarksDrawerView receive.
     */
    private ReadingActivity injectReadingActivity(ReadingActivity instance) {
        ReadingActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        ReadingActivity_MembersInjector.injectMNetworkScheduler(instance, providesNetworkThreadProvider.get());
        ReadingActivity_MembersInjector.injectMMainScheduler(instance, providesMainThreadProvider.get());
        return instance;
    }

    /**
     * The text reflow and invert page values come straight from the module on each injection
     * rather than from a provider. The SessionAllowListModel goes to the injector method named
     * injectWhitelistModel.
     */
    private LightningWebClient injectLightningWebClient(LightningWebClient instance) {
        LightningWebClient_MembersInjector.injectProxyUtils(instance, proxyUtilsProvider.get());
        LightningWebClient_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        LightningWebClient_MembersInjector.injectSslWarningPreferences(instance, sessionSslWarningPreferencesProvider.get());
        LightningWebClient_MembersInjector.injectWhitelistModel(instance, sessionAllowListModelProvider.get());
        LightningWebClient_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        LightningWebClient_MembersInjector.injectTextReflowJs(instance, AppModule_ProvidesTextReflowFactory.providesTextReflow(appModule));
        LightningWebClient_MembersInjector.injectInvertPageJs(instance, AppModule_ProvidesInvertPageFactory.providesInvertPage(appModule));
        return instance;
    }

    /**
     * Sets the superclass field first through ThemableSettingsActivity's injector, matching the
     * order used for BrowserActivity.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        ThemableSettingsActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        SettingsActivity_MembersInjector.injectBuildInfo(instance, buildInfo);
        return instance;
    }

    private ThemableSettingsActivity injectThemableSettingsActivity(ThemableSettingsActivity instance) {
        ThemableSettingsActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * Takes its clipboard manager from the uncached getter, not from
     * providesClipboardManagerProvider.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
        ContactActivity_MembersInjector.injectClipboardManager(instance, getClipboardManager());
        ContactActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
        LoginActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private UserActivity injectUserActivity(UserActivity instance) {
        UserActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * The downloads database goes to a field named for a repository; it is the same object that
     * DownloadHandler and the download page factory hold.
     */
    private LightningDownloadListener injectLightningDownloadListener(LightningDownloadListener instance) {
        LightningDownloadListener_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        LightningDownloadListener_MembersInjector.injectDownloadHandler(instance, downloadHandlerProvider.get());
        LightningDownloadListener_MembersInjector.injectDownloadsRepository(instance, downloadsDatabaseProvider.get());
        LightningDownloadListener_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

    /**
     * History and user preferences here are the cached instances, so this fragment acts on the
     * same objects that BrowserActivity holds.
     */
    private PrivacySettingsFragment injectPrivacySettingsFragment(PrivacySettingsFragment instance) {
        PrivacySettingsFragment_MembersInjector.injectHistoryRepository(instance, historyDatabaseProvider.get());
        PrivacySettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        PrivacySettingsFragment_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        PrivacySettingsFragment_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        return instance;
    }

    /**
     * Shares its developer preferences object with BrowserApp and ProxyUtils.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
        DebugSettingsFragment_MembersInjector.injectDeveloperPreferences(instance, developerPreferencesProvider.get());
        return instance;
    }

    /**
     * Receives all three cached schedulers (IO, network and main) together with the shared
     * bookmark and history databases.
     */
    private SuggestionsAdapter injectSuggestionsAdapter(SuggestionsAdapter instance) {
        SuggestionsAdapter_MembersInjector.injectBookmarkRepository(instance, bookmarkDatabaseProvider.get());
        SuggestionsAdapter_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        SuggestionsAdapter_MembersInjector.injectHistoryRepository(instance, historyDatabaseProvider.get());
        SuggestionsAdapter_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        SuggestionsAdapter_MembersInjector.injectNetworkScheduler(instance, providesNetworkThreadProvider.get());
        SuggestionsAdapter_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        SuggestionsAdapter_MembersInjector.injectSearchEngineProvider(instance, searchEngineProvider.get());
        return instance;
    }

    /**
     * The favicon model and WebRTC permissions model are both DoubleCheck-cached, so every chrome
     * client sees the same instances.
     */
    private LightningChromeClient injectLightningChromeClient(LightningChromeClient instance) {
        LightningChromeClient_MembersInjector.injectFaviconModel(instance, faviconModelProvider.get());
        LightningChromeClient_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        LightningChromeClient_MembersInjector.injectWebRtcPermissionsModel(instance, webRtcPermissionsModelProvider.get());
        LightningChromeClient_MembersInjector.injectDiskScheduler(instance, providesDiskThreadProvider.get());
        return instance;
    }

    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
        GeneralSettingsFragment_MembersInjector.injectSearchEngineProvider(instance, searchEngineProvider.get());
        GeneralSettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private DisplaySettingsFragment injectDisplaySettingsFragment(DisplaySettingsFragment instance) {
        DisplaySettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * Calls bloomFilterAdBlockerProvider.get(), so if this fragment is the first user in a
     * component, the whole ad-block chain is built at that point.
     */
    private AdBlockSettingsFragment injectAdBlockSettingsFragment(AdBlockSettingsFragment instance) {
        AdBlockSettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectDiskScheduler(instance, providesDiskThreadProvider.get());
        AdBlockSettingsFragment_MembersInjector.injectBloomFilterAdBlocker(instance, bloomFilterAdBlockerProvider.get());
        return instance;
    }

    /**
     * Gets the allow-list model also held by LightningWebClient, plus the cached dialog builder
     * and favicon model.
     */
    private BookmarksDrawerView injectBookmarksDrawerView(BookmarksDrawerView instance) {
        BookmarksDrawerView_MembersInjector.injectBookmarkModel(instance, bookmarkDatabaseProvider.get());
        BookmarksDrawerView_MembersInjector.injectAllowListModel(instance, sessionAllowListModelProvider.get());
        BookmarksDrawerView_MembersInjector.injectBookmarksDialogBuilder(instance, lightningDialogBuilderProvider.get());
        BookmarksDrawerView_MembersInjector.injectFaviconModel(instance, faviconModelProvider.get());
        BookmarksDrawerView_MembersInjector.injectDatabaseScheduler(instance, providesIoThreadProvider.get());
        BookmarksDrawerView_MembersInjector.injectNetworkScheduler(instance, providesNetworkThreadProvider.get());
        BookmarksDrawerView_MembersInjector.injectMainScheduler(instance, providesMainThreadProvider.get());
        return instance;
    }

    /**
     * This and the following PowerPoint, bulletin, user center and user fragment helpers each set
     * only the shared UserPreferences.
     */
    private PowerPointMainActivity injectPowerPointMainActivity(PowerPointMainActivity instance) {
        PowerPointMainActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private UserCenterActivity injectUserCenterActivity(UserCenterActivity instance) {
        UserCenterActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private CreatePowerPointActivity injectCreatePowerPointActivity(CreatePowerPointActivity instance) {
        CreatePowerPointActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private PowerPointDetailActivity injectPowerPointDetailActivity(PowerPointDetailActivity instance) {
        PowerPointDetailActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private BulletinActivity injectBulletinActivity(BulletinActivity instance) {
        BulletinActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private BulletinFragment injectBulletinFragment(BulletinFragment instance) {
        BulletinFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * Like LoginActivity, also receives the SingleCheck-cached connectivity model that
     * LightningView uses.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
        LoginFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private UserOrLoginFragment injectUserOrLoginFragment(UserOrLoginFragment instance) {
        UserOrLoginFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private UserFragment injectUserFragment(UserFragment instance) {
        UserFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    private CreateBulletinActivity injectCreateBulletinActivity(CreateBulletinActivity instance) {
        CreateBulletinActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
        return instance;
    }

    /**
     * Returns the argument unchanged; no field is set.
     */
    private SearchBoxModel injectSearchBoxModel(SearchBoxModel instance) {
        return instance;
    }

    private LightningDialogBuilder injectLightningDialogBuilder(LightningDialogBuilder instance) {
        return instance;
    }

    /**
     * Collects the two required inputs. build checks that both are present and creates a new
     * AppModule each time.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;
        private BuildInfo buildInfo;

        private Builder() {
        }

        @Override
        public Builder application(Application application) {
            // Rejects null immediately with a NullPointerException, so a missing value is caught
            // when it is set rather than later; buildInfo below does the same.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder buildInfo(BuildInfo info) {
            this.buildInfo = Preconditions.checkNotNull(info);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming the missing type if application was never set;
            // the next line does the same for buildInfo.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(buildInfo, BuildInfo.class);
            // Each call makes a new AppModule and a new component. Calling build twice on one
            // Builder yields two components with separate caches.
            return new DaggerAppComponent(new AppModule(), application, buildInfo);
        }
    }
}
