/*
 * Generic holder for a result code, a message and a typed body.
 */
package com.obrovan.mbrowser.network

data class Response<T>(val code: Int, val message: String, val body: T)
