/*
 * One instance per singleton component, built from the Application; implements DownloadsRepository
 * with no members.
 */
package com.obrovan.mbrowser.database.downloads

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadsDatabase @Inject constructor(application: Application) : DownloadsRepository
