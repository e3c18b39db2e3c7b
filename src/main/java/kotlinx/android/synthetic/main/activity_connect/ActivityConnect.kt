// Stands in for the kotlin-android-extensions accessors of layout activity_connect (the plugin cannot run here).
package kotlinx.android.synthetic.main.activity_connect

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.connect.TestView
import com.obrovan.mbrowser.connect.view.HandShankView

/**
 * Each accessor looks its view up again on every read and throws NullPointerException when the
 * activity's current content view has no view with that id, for instance before setContentView.
 */
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
/**
 * Shares its name with the CustomWebView accessor for activity_login; the import decides which one
 * a caller gets.
 */
val Activity.webView get() = findViewById<WebView>(R.id.webView)!!
val Activity.recycler get() = findViewById<RecyclerView>(R.id.recycler)!!
val Activity.trackPadBtn get() = findViewById<ImageView>(R.id.trackPadBtn)!!
/**
 * Typed as TestView, the class the connect tests read the touchpad as.
 */
val Activity.trackPadView get() = findViewById<TestView>(R.id.trackPadView)!!
val Activity.handShankLayout get() = findViewById<HandShankView>(R.id.handShankLayout)!!
val Activity.loadingView get() = findViewById<ImageView>(R.id.loadingView)!!
val Activity.loadingLayout get() = findViewById<ConstraintLayout>(R.id.loadingLayout)!!
val Activity.connectLayout get() = findViewById<ConstraintLayout>(R.id.connectLayout)!!
