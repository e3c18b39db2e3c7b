/*
 * Hands out a search engine. Each provideSearchEngine call returns a new SearchEngine on one fixed
 * query URL, and the query text goes right after its trailing wd= parameter.
 */
package com.obrovan.mbrowser.search

import android.app.Application
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.search.suggestions.RequestFactory
import io.reactivex.Single
import okhttp3.OkHttpClient
import javax.inject.Inject

class SearchEngineProvider @Inject constructor(
    userPreferences: UserPreferences,
    okHttpClient: Single<OkHttpClient>,
    requestFactory: RequestFactory,
    application: Application,
    logger: Logger
) {

    fun provideSearchEngine() = SearchEngine("https://www.baidu.com/s?wd=")
}
