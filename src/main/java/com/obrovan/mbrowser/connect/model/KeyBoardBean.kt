/*
 * Immutable key event made of an id and an optional value that defaults to null.
 */
package com.obrovan.mbrowser.connect.model

data class KeyBoardBean(
    val id: String,
    val value: String? = null
)
