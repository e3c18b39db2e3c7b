package com.obrovan.mbrowser.preference

import android.content.SharedPreferences
import com.obrovan.mbrowser.device.ScreenSize
import com.obrovan.mbrowser.user.model.UserEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The user's account and app state, each value kept in [preferences] under its property name.
 * An empty [token] means nobody is logged in.
 */
@Singleton
class UserPreferences @Inject constructor(
    private val preferences: SharedPreferences,
    screenSize: ScreenSize
) {

    var token by string()

    var userId by string()

    var userName by string()

    var userAvatar by string()

    var uuid by string()

    var agreedServices by boolean()

    var showedGuide by boolean()

    /** The work last shown in the slide viewer, as Gson JSON, and the page it was on. */
    var lastShowWorkEntity by string()

    var lastShowWorkPosition by int()

    /** The TV last connected, as Gson JSON; empty once its tabs have been synced. */
    var offlineReconnection by string()

    /** The six gamepad buttons, each "label,keyCode" (an Android KeyEvent code). */
    var joystickBtn1 by string("A,29")
    var joystickBtn2 by string("B,30")
    var joystickBtn3 by string("X,52")
    var joystickBtn4 by string("Y,53")
    var joystickBtn5 by string("Enter,66")
    var joystickBtn6 by string("Esc,111")

    /**
     * Stores the logged-in account.
     */
    fun login(user: UserEntity) {
        token = user.token
        userId = user.userId
        userName = user.nickName
        userAvatar = user.headImage
    }

    fun logout() {
        preferences.edit().remove("token").remove("userId").remove("userName").remove("userAvatar").apply()
    }

    private fun string(default: String = "") = preference(default, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })

    private fun boolean() = preference(false, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

    private fun int() = preference(0, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

    private fun <T> preference(
        default: T,
        read: SharedPreferences.(String, T) -> T,
        write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = preferences.read(property.name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            preferences.edit().write(property.name, value).apply()
    }
}
