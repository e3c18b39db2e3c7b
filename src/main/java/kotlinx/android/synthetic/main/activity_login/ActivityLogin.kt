// Stands in for the kotlin-android-extensions accessors of layout activity_login (the plugin cannot run here).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.view.CustomWebView
import com.obrovan.mbrowser.view.PhoneCode

/**
 * Each read repeats findViewById, and the !! throws NullPointerException when the current content
 * view lacks the id, as it does before setContentView.
 */
val Activity.serviceText get() = findViewById<TextView>(R.id.serviceText)!!
val Activity.editPhone get() = findViewById<EditText>(R.id.editPhone)!!
/**
 * getCodeBtn and verifyBtn are TextViews, so only TextView members can be reached through them
 * without a cast.
 */
val Activity.getCodeBtn get() = findViewById<TextView>(R.id.getCodeBtn)!!
val Activity.checkBox get() = findViewById<CheckBox>(R.id.checkBox)!!
val Activity.phoneCode get() = findViewById<PhoneCode>(R.id.phoneCode)!!
val Activity.verifyBtn get() = findViewById<TextView>(R.id.verifyBtn)!!
/**
 * Typed as CustomWebView, unlike the WebView accessor of the same name for activity_connect; the
 * import picks which one applies.
 */
val Activity.webView get() = findViewById<CustomWebView>(R.id.webView)!!
val Activity.phoneNumTitle get() = findViewById<TextView>(R.id.phoneNumTitle)!!
val Activity.inputPhoneLayout get() = findViewById<ConstraintLayout>(R.id.inputPhoneLayout)!!
val Activity.inputCodeLayout get() = findViewById<ConstraintLayout>(R.id.inputCodeLayout)!!
