/*
 * Immutable data holder for the token, user id, nickname and headImage strings.
 */
package com.obrovan.mbrowser.user.model

data class UserEntity(
    val token: String,
    val userId: String,
    val nickName: String,
    val headImage: String
)
