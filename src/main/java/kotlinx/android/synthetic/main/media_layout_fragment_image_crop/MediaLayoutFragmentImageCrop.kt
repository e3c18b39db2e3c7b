// Stands in for the kotlin-android-extensions accessors of layout media_layout_fragment_image_crop (the plugin
// cannot run here). As with the plugin, each is null while the fragment has no view.
package kotlinx.android.synthetic.main.media_layout_fragment_image_crop

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.R
import com.steelkiwi.cropiwa.CropIwaView

val Fragment.cropView get() = CropIwaView::class.java.cast(view?.findViewById<View>(R.id.cropView))
val Fragment.btnOk get() = Button::class.java.cast(view?.findViewById<View>(R.id.btnOk))
val Fragment.btnCancel get() = TextView::class.java.cast(view?.findViewById<View>(R.id.btnCancel))
