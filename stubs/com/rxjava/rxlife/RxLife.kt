// Stands in for RxLife (com.rxjava.rxlife.RxLife): asOnMain(owner) turns an Observable into an
// ObservableLife whose callbacks run on the main thread and whose subscription is disposed when
// the owner's lifecycle reaches ON_DESTROY.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableConverter
import io.reactivex.android.schedulers.AndroidSchedulers

object RxLife {
    @JvmStatic
    fun <T> asOnMain(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { upstream -> ObservableLife(upstream.observeOn(AndroidSchedulers.mainThread()), owner) }
}
