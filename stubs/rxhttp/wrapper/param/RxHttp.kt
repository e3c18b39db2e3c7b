// Stands in for RxHttp's request builders (rxhttp.wrapper.param.RxHttp, RxHttpNoBodyParam,
// RxHttpJsonParam), which RxHttp's annotation processor generates for the app from its own parser:
// asResponse(type) parses with the app's com.obrovan.mbrowser.network.ResponseParser.
// Only what the app calls: get (query parameters), postJson (a JSON object body), add, asResponse.
// Requests go through the app's OkHttpClient (RxHttpPlugins) on the io scheduler; disposing the
// subscription cancels the call.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.obrovan.mbrowser.network.ResponseParser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.parse.Parser
import java.io.IOException

abstract class RxHttp internal constructor(protected val url: String) {
    protected val params = LinkedHashMap<String, Any?>()

    protected abstract fun buildRequest(): Request

    fun <T : Any> asResponse(type: Class<T>): Observable<T> = asParser(ResponseParser(type))

    fun <T : Any> asParser(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())
        emitter.setCancellable { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
                emitter.onNext(parser.onParse(response))
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // A call cancelled by dispose() has no one left to tell.
            emitter.tryOnError(e)
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(url)

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(url)
    }
}

/** GET: each added value goes into the query as its toString(). */
class RxHttpNoBodyParam internal constructor(url: String) : RxHttp(url) {
    fun add(key: String, value: Any?) = apply { params[key] = value }

    override fun buildRequest(): Request = Request.Builder().url(
        url.toHttpUrl().newBuilder().apply {
            params.forEach { (key, value) -> addQueryParameter(key, value?.toString()) }
        }.build()
    ).build()
}

/** POST: the added values form one JSON object (Gson; null values are left out). */
class RxHttpJsonParam internal constructor(url: String) : RxHttp(url) {
    fun add(key: String, value: Any?) = apply { params[key] = value }

    override fun buildRequest(): Request = Request.Builder().url(url)
        .post(Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
}
