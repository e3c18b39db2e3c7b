/*
 * Built from a Context with no members; unscoped, so each injection creates another.
 */
package com.obrovan.mbrowser.device

import android.content.Context
import javax.inject.Inject

class ScreenSize @Inject constructor(context: Context)
