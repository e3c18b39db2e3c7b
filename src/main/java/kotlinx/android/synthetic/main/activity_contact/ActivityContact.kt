// Stands in for the kotlin-android-extensions accessors of layout activity_contact (the plugin cannot run here).
// The four fields named in camel case read the ids that activity_contact.xml and ActivityContactBinding use.
package kotlinx.android.synthetic.main.activity_contact

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrovan.mbrowser.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.submitBtn get() = findViewById<Button>(R.id.submitBtn)!!
val Activity.closeBtn get() = findViewById<Button>(R.id.closeBtn)!!
val Activity.problemTv get() = findViewById<TextView>(R.id.problemTv)!!
val Activity.problemEt get() = findViewById<EditText>(R.id.problemEt)!!
val Activity.contactTv get() = findViewById<TextView>(R.id.contact_tv)!!
val Activity.contactEt get() = findViewById<EditText>(R.id.contact_et)!!
val Activity.mobileModelEt get() = findViewById<EditText>(R.id.mobile_model_et)!!
val Activity.tvModelEt get() = findViewById<EditText>(R.id.tv_model_et)!!
val Activity.successLayout get() = findViewById<ConstraintLayout>(R.id.successLayout)!!
