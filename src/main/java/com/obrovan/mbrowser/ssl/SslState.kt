/*
 * Describes a page's SSL status; only Invalid carries the underlying SslError.
 */
package com.obrovan.mbrowser.ssl

import com.tencent.smtt.export.external.interfaces.SslError

sealed class SslState {
    object None : SslState()
    object Valid : SslState()

    class Invalid(val sslError: SslError) : SslState()
}
