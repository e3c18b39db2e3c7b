/*
 * Declares no methods; DownloadsDatabase implements it as a singleton.
 */
package com.obrovan.mbrowser.database.downloads

interface DownloadsRepository
