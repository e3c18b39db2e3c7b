/*
 * Holds one read-only token string that defaults to empty.
 */
package com.obrovan.mbrowser.user.model

class QiniuEntity {
    val token: String = ""
}
