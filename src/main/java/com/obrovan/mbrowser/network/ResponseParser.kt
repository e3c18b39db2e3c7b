package com.obrovan.mbrowser.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import java.lang.reflect.Type

/**
 * The parser behind RxHttp's `asResponse(type)`: reads the backend's envelope [Response]
 * (code, message, body). Code [SUCCESS_CODE] gives the body; a String request answered without a
 * body gets the message instead, since an Observable cannot emit null. Any other code fails with
 * the server's message, which the screens show after "请求失败:".
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: okhttp3.Response): T {
        val envelope: Response<T>? = Gson().fromJson(
            response.body?.string(),
            TypeToken.getParameterized(Response::class.java, type).type
        )
        if (envelope?.code != SUCCESS_CODE) throw IOException(envelope?.message)
        @Suppress("UNCHECKED_CAST")
        return envelope.body ?: if (type == String::class.java) envelope.message as T else throw IOException(envelope.message)
    }

    companion object {
        const val SUCCESS_CODE = 200
    }
}
