package com.obrovan.mbrowser.ssl

/**
 * Keeps track of the behavior when a site with an SSL error is encountered.
 */
interface SslWarningPreferences {

    /**
     * Gets the stored behavior for the given domain.
     */
    fun recallBehaviorForDomain(url: String?): Behavior?

    /**
     * Stores the behavior for the given domain.
     */
    fun rememberBehaviorForDomain(url: String, behavior: Behavior)

    /**
     * The behaviors that can be remembered for a domain.
     */
    enum class Behavior {
        // Only these two outcomes are stored. A null from recall means no choice was remembered.
        PROCEED,

        CANCEL
    }
}
