package com.obrovan.mbrowser.extensions

import com.obrovan.mbrowser.network.ProgressLoading
import io.reactivex.Observable

/** Shows [loading] from subscription until the request ends, fails or is disposed. */
fun <T> Observable<T>.loadingDialog(loading: ProgressLoading): Observable<T> =
    doOnSubscribe { loading.showLoading() }.doFinally { loading.hideLoading() }
