/*
 * Built by constructor injection from a history page factory and two Schedulers, a disk scheduler
 * and a foreground scheduler.
 */
package com.obrovan.mbrowser.view

import com.obrovan.mbrowser.html.history.HistoryPageFactory
import io.reactivex.Scheduler
import javax.inject.Inject

class HistoryPageInitializer @Inject constructor(
    historyPageFactory: HistoryPageFactory,
    diskScheduler: Scheduler,
    foregroundScheduler: Scheduler
)
