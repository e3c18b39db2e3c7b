/*
 * Declares a singleton-scoped class that Dagger builds through its @Inject constructor from a
 * logger, a hosts data source provider, the hosts database and its info, the application and two
 * schedulers.
 */
package com.obrovan.mbrowser.adblock

import android.app.Application
import com.obrovan.mbrowser.adblock.source.PreferencesHostsDataSourceProvider
import com.obrovan.mbrowser.database.adblock.HostsDatabase
import com.obrovan.mbrowser.database.adblock.HostsRepositoryInfo
import com.obrovan.mbrowser.log.Logger
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BloomFilterAdBlocker @Inject constructor(
    logger: Logger,
    hostsDataSourceProvider: PreferencesHostsDataSourceProvider,
    hostsRepository: HostsDatabase,
    hostsRepositoryInfo: HostsRepositoryInfo,
    application: Application,
    loadScheduler: Scheduler,
    mainScheduler: Scheduler
)
