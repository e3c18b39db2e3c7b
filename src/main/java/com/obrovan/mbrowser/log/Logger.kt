/*
 * Declares two ways to log a tagged message, one with a throwable.
 */
package com.obrovan.mbrowser.log

interface Logger {
    fun log(tag: String, message: String)

    fun log(tag: String, message: String, throwable: Throwable)
}
