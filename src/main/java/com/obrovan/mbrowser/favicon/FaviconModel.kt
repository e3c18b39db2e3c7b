/*
 * Declares an injectable, singleton-scoped type built from the application and a logger.
 */
package com.obrovan.mbrowser.favicon

import android.app.Application
import com.obrovan.mbrowser.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FaviconModel @Inject constructor(application: Application, logger: Logger)
