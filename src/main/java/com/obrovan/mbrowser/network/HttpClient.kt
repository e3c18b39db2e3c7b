package com.obrovan.mbrowser.network

import com.obrovan.mbrowser.preference.UserPreferences
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * Builds the one OkHttpClient that the app's requests (RxHttp and the update check) go through.
 * While a user is signed in, every request carries the stored token in the [TOKEN_HEADER] header.
 */
object HttpClient {
    const val TOKEN_HEADER = "token"

    @JvmStatic
    fun init(userPreferences: UserPreferences) {
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor { chain ->
            val token = userPreferences.token
            val request = chain.request()
            chain.proceed(if (token.isEmpty()) request else request.newBuilder().header(TOKEN_HEADER, token).build())
        }.build())
    }
}
