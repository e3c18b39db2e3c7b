/*
 * Supplies the objects Dagger cannot build from @Inject constructors: preference files, the
 * application Context, system services, HTTP clients, schedulers, page readers and two page
 * scripts, each derived from the Application or built from nothing. Methods without @Singleton run
 * on every request, while @Singleton ones run once per component and their result is reused.
 */
package com.obrovan.mbrowser.di

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import com.obrovan.mbrowser.device.BuildInfo
import com.obrovan.mbrowser.html.ListPageReader
import com.obrovan.mbrowser.html.bookmark.BookmarkPageReader
import com.obrovan.mbrowser.html.homepage.HomePageReader
import com.obrovan.mbrowser.log.AndroidLogger
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.search.suggestions.RequestFactory
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.i2p.android.ui.I2PAndroidHelper
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * MODE_PRIVATE restricts the preference file to this app.
     */
    @Provides
    fun provideUserPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Provides
    fun provideDebugPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("developer_settings", Context.MODE_PRIVATE)

    @Provides
    fun provideAdBlockPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("ad_block_settings", Context.MODE_PRIVATE)

    /**
     * This is the application context, not an activity, so holders can outlive any screen without
     * keeping one alive.
     */
    @Provides
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideLogger(buildInfo: BuildInfo): Logger = AndroidLogger(buildInfo)

    /**
     * Posts to this handler run on the main thread; each injection gets a new handler on the same
     * looper.
     */
    @Provides
    fun provideMainHandler(): Handler = Handler(Looper.getMainLooper())

    @Provides
    fun provideI2PAndroidHelper(application: Application): I2PAndroidHelper = I2PAndroidHelper(application)

    @Provides
    fun providesAssetManager(application: Application): AssetManager = application.assets

    /**
     * getSystemService returns a plain object, so each service is cast to its manager type.
     */
    @Provides
    fun providesClipboardManager(application: Application): ClipboardManager =
        application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    fun providesInputMethodManager(application: Application): InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    fun providesNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun providesDownloadManager(application: Application): DownloadManager =
        application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun providesConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    @Singleton
    fun providesSuggestionsHttpClient(application: Application): Single<OkHttpClient> =
        cachedClient(File(application.cacheDir, "suggestion_responses"))

    @Provides
    @Singleton
    fun providesHostsHttpClient(application: Application): Single<OkHttpClient> =
        cachedClient(File(application.cacheDir, "hosts_cache"))

    /**
     * fromCallable defers building the client and its disk cache until the first subscription, on
     * that subscriber's thread. cache() then replays the same client to every later subscriber, so
     * it is built once. Each client's response cache is capped at 5 * 1024 * 1024 = 5,242,880
     * bytes, written as a Long for the Cache constructor.
     */
    private fun cachedClient(directory: File): Single<OkHttpClient> = Single.fromCallable {
        OkHttpClient.Builder().cache(Cache(directory, 5L * 1024 * 1024)).build()
    }.cache()

    /**
     * maxStale(1, DAYS) lets a cached suggestions response be used up to a day past its expiry.
     */
    @Provides
    @Singleton
    fun providesSuggestionsCacheControl(): CacheControl =
        CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build()

    @Provides
    @Singleton
    fun providesSuggestionsRequestFactory(cacheControl: CacheControl): RequestFactory = RequestFactory(cacheControl)

    /**
     * single() runs disk tasks one at a time on one thread, in submission order.
     */
    @Provides
    @Singleton
    @Named("disk")
    fun providesDiskThread(): Scheduler = Schedulers.single()

    /**
     * The database and network schedulers both use the io() pool, which grows on demand, so their
     * work can run in parallel and shares threads.
     */
    @Provides
    @Singleton
    @Named("database")
    fun providesIoThread(): Scheduler = Schedulers.io()

    /**
     * Delivers results on the Android main looper, where views may be touched.
     */
    @Provides
    @Singleton
    @Named("main")
    fun providesMainThread(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Same pool as the database scheduler above.
     */
    @Provides
    @Singleton
    @Named("network")
    fun providesNetworkThread(): Scheduler = Schedulers.io()

    /**
     * The three page readers are unscoped, so each injection builds a new one.
     */
    @Provides
    fun providesHomePageReader(): HomePageReader = HomePageReader()

    @Provides
    fun providesBookmarkPageReader(): BookmarkPageReader = BookmarkPageReader()

    @Provides
    fun providesListPageReader(): ListPageReader = ListPageReader()

    /**
     * Caps every element at the screen width and lets long words wrap, so text follows the screen.
     */
    @Provides
    @Named("textReflow")
    fun providesTextReflow(): String =
        "(function(){var s=document.createElement('style');" +
            "s.innerHTML='*{max-width:100% !important;word-wrap:break-word !important;}';" +
            "document.head.appendChild(s);})()"

    /**
     * Inverts the page colours, and inverts images and videos back so they keep theirs.
     */
    @Provides
    @Named("invertPage")
    fun providesInvertPage(): String =
        "(function(){var s=document.createElement('style');" +
            "s.innerHTML='html{filter:invert(100%);}img,video{filter:invert(100%);}';" +
            "document.head.appendChild(s);})()"
}
