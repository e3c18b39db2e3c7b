// Stands in for RxHttp's RxHttpPlugins (rxhttp.RxHttpPlugins): holds the one OkHttpClient that the
// app configures (network.HttpClient.init) and that every request of the RxHttp and XUpdate
// stand-ins goes through. Until the app sets one, a plain OkHttpClient is used.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    @Volatile
    private var client: OkHttpClient? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) {
        client = okHttpClient
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }
}
