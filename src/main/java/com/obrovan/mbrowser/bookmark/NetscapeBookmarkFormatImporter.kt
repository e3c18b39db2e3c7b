/*
 * Declares a bookmark importer whose injectable constructor takes nothing.
 */
package com.obrovan.mbrowser.bookmark

import javax.inject.Inject

class NetscapeBookmarkFormatImporter @Inject constructor()
