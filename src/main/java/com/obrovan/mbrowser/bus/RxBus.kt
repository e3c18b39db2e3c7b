package com.obrovan.mbrowser.bus

import io.reactivex.disposables.Disposable

/**
 * 注册到事件总线
 */
fun Disposable.registerInBus(disposable: Any) {
    // The receiver subscription is registered under the passed owner object, not the other way
    // round.
    RxBus.register(disposable, this)
}
