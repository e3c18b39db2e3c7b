// Stands in for RxLife's ObservableLife (com.rxjava.rxlife.ObservableLife): subscribe(onNext,
// onError) watches the owner's lifecycle and disposes the subscription on ON_DESTROY (at once if
// the owner is already destroyed); the watcher is removed when the stream ends.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ObservableLife<T> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {
    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val lifecycle = owner.lifecycle
        lateinit var disposable: Disposable
        val watcher = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
        }
        disposable = upstream.doFinally { onMain { lifecycle.removeObserver(watcher) } }
            .subscribe(onNext, onError)
        onMain {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) disposable.dispose()
            else if (!disposable.isDisposed) lifecycle.addObserver(watcher)
        }
        return disposable
    }

    // Lifecycle observers may only be added and removed on the main thread.
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
