/*
 * Holds one read-only headImage string that defaults to empty.
 */
package com.obrovan.mbrowser.user.model

class UpdateUserEntity {
    val headImage: String = ""
}
