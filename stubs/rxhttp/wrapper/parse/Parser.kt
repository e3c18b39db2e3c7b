// Stands in for RxHttp's parser interface (rxhttp.wrapper.parse.Parser): turns an OkHttp response
// into the value a request emits. The app's network.ResponseParser implements it.
package rxhttp.wrapper.parse

interface Parser<T> {
    fun onParse(response: okhttp3.Response): T
}
