/*
 * Declares an adblocker type whose injectable constructor takes nothing.
 */
package com.obrovan.mbrowser.adblock

import javax.inject.Inject

class NoOpAdBlocker @Inject constructor()
