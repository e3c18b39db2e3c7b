/*
 * Declares a singleton-scoped class that Dagger builds from the allow-list database, an IO
 * scheduler and a logger.
 */
package com.obrovan.mbrowser.adblock.allowlist

import com.obrovan.mbrowser.database.allowlist.AdBlockAllowListDatabase
import com.obrovan.mbrowser.log.Logger
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionAllowListModel @Inject constructor(
    adBlockAllowListModel: AdBlockAllowListDatabase,
    ioScheduler: Scheduler,
    logger: Logger
)
