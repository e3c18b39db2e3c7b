// Stands in for the kotlin-android-extensions accessors of layout activity_user (the plugin cannot run here).
package kotlinx.android.synthetic.main.activity_user

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrovan.mbrowser.R

/**
 * Looked up on every read; the !! throws NullPointerException when the content view lacks the id.
 */
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.logout get() = findViewById<TextView>(R.id.logout)!!
/**
 * avatarView and nameView are ConstraintLayouts, distinct from the ImageView avatar and TextView
 * name below.
 */
val Activity.avatarView get() = findViewById<ConstraintLayout>(R.id.avatarView)!!
val Activity.nameView get() = findViewById<ConstraintLayout>(R.id.nameView)!!
val Activity.avatar get() = findViewById<ImageView>(R.id.avatar)!!
val Activity.name get() = findViewById<TextView>(R.id.name)!!
