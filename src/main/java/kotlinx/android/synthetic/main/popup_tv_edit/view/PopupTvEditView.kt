// Stands in for the kotlin-android-extensions accessors of layout popup_tv_edit on a View (the plugin cannot run here).
package kotlinx.android.synthetic.main.popup_tv_edit.view

import android.view.View
import android.widget.EditText
import com.obrovan.mbrowser.R

val View.edit get() = findViewById<EditText>(R.id.edit)!!
