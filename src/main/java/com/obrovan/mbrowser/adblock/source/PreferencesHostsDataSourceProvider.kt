/*
 * Declares an unscoped injectable class built from user preferences, the asset manager, a logger,
 * a Single yielding an OkHttpClient, and the application.
 */
package com.obrovan.mbrowser.adblock.source

import android.app.Application
import android.content.res.AssetManager
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import io.reactivex.Single
import okhttp3.OkHttpClient
import javax.inject.Inject

class PreferencesHostsDataSourceProvider @Inject constructor(
    userPreferences: UserPreferences,
    assetManager: AssetManager,
    logger: Logger,
    okHttpClient: Single<OkHttpClient>,
    application: Application
)
