package com.obrovan.mbrowser.device

/**
 * How the running app was built; [debug] is true for a debuggable build.
 */
class BuildInfo(val debug: Boolean)
