/*
 * One instance per singleton component, built from the Application, with no members.
 */
package com.obrovan.mbrowser.database.allowlist

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdBlockAllowListDatabase @Inject constructor(application: Application)
