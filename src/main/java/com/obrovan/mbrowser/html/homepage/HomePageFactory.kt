/*
 * Builds the home page by filling the template's placeholders with the app label and the search
 * engine's query address, then saving it to a file.
 */
package com.obrovan.mbrowser.html.homepage

import android.app.Application
import com.obrovan.mbrowser.search.SearchEngineProvider
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

/**
 * Writes the local home page and gives its file address.
 */
class HomePageFactory @Inject constructor(
    private val application: Application,
    private val searchEngineProvider: SearchEngineProvider,
    private val homePageReader: HomePageReader
) {

    /**
     * Runs on each subscription, on the subscribing thread, and rewrites the file every time; a
     * failed write goes to onError.
     */
    fun buildPage(): Single<String> = Single.fromCallable {
        val title = application.applicationInfo.loadLabel(application.packageManager).toString()
        val file = File(application.filesDir, FILENAME)
        file.writeText(
            homePageReader.provideHtml()
                .replace("{{title}}", title)
                .replace("{{search}}", searchEngineProvider.provideSearchEngine().queryUrl)
        )
        "file://$file"
    }

    companion object {
        const val FILENAME = "homepage.html"
    }
}
