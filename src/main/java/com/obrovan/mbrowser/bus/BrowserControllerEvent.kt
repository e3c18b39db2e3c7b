/*
 * Carries a string-named event and an optional payload that defaults to null.
 */
package com.obrovan.mbrowser.bus

class BrowserControllerEvent(
    val event: String,
    val obj: Any? = null
)
