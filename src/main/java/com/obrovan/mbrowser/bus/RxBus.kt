/*
 * Sends any object to whoever is subscribed to one shared subject at that moment, and keeps each
 * owner's subscriptions in one container so that they can be disposed together.
 */
package com.obrovan.mbrowser.bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 注册到事件总线
 */
fun Disposable.registerInBus(owner: Any) {
    RxBus.register(owner, this)
}

/**
 * App-wide event bus. Subscriptions registered under an owner are disposed together by [unRegister].
 */
object RxBus {

    /**
     * The subject is serialized, so onNext calls from several threads reach subscribers one at a
     * time; as a PublishSubject it does not replay earlier events to late subscribers.
     */
    val rxBus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(event: Any) = rxBus.onNext(event)

    fun register(owner: Any, disposable: Disposable) = synchronized(subscriptions) {
        // The owner's container is created on its first registration, and later registrations add
        // to it.
        subscriptions.getOrPut(owner) { CompositeDisposable() }.add(disposable)
    }

    /**
     * The container is removed under the lock and disposed outside it; an owner that was never
     * registered gives null, and nothing happens.
     */
    fun unRegister(owner: Any) = synchronized(subscriptions) { subscriptions.remove(owner) }?.dispose()
}
