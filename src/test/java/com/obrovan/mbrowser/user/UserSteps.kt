package com.obrovan.mbrowser.user

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.model.UserEntity
import com.obrovan.mbrowser.view.PhoneCode
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp

/** Steps the account tests share. */
internal fun backend() = TestEnv.standIns().backend

internal fun prefs(): UserPreferences = Injector.getInjector(RuntimeEnvironment.getApplication()).provideUserPreferences()

internal fun waitFor(what: String, done: () -> Boolean) = assertTrue("timed out: $what", TestEnv.idleUntil(10000, done))

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The user of [phone] as the backend stand-in knows it: a login by SMS code, as the login screens make it. */
internal fun backendUser(phone: String): UserEntity {
    RxHttp.get("https://app.example/v1/login/getValidCode").add("phoneNum", phone).asResponse(String::class.java).blockingFirst()
    return RxHttp.postJson("https://app.example/v1/login/login").add("phoneNumber", phone)
        .add("validCode", backend().smsCode(phone)).asResponse(UserEntity::class.java).blockingFirst()
}

/** Logs [phone] in with the backend stand-in and stores the user as the login screens do. */
internal fun signIn(phone: String): UserPreferences = prefs().apply { login(backendUser(phone)) }

/** On a login layout: types [phone], consents, asks for the code and waits for the code boxes. */
internal fun askCode(root: View, phone: String): PhoneCode {
    root.findViewById<EditText>(R.id.editPhone).setText(phone)
    root.findViewById<CheckBox>(R.id.checkBox).isChecked = true
    root.findViewById<View>(R.id.getCodeBtn).performClick()
    waitFor("code boxes") { root.findViewById<View>(R.id.inputCodeLayout).visibility == View.VISIBLE }
    return root.findViewById(R.id.phoneCode)
}
