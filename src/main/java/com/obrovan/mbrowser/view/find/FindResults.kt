/*
 * Declares how to step forward and back through find results, and how to clear them.
 */
package com.obrovan.mbrowser.view.find

interface FindResults {
    fun nextResult()
    fun previousResult()
    fun clearResults()
}
