/*
 * Holds one instance per singleton component, built from the Application; declares no members.
 */
package com.obrovan.mbrowser.database.adblock

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HostsDatabase @Inject constructor(application: Application)
