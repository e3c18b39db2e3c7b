/*
 * Holds the button and position label of the trailing add cell. The button's rounded icon is
 * loaded once when the holder is created. Binding then only sets the click handler and the number.
 */
package com.obrovan.mbrowser.ppt.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.utils.UIUtils
import com.obrovan.mbrowser.view.GlideRoundTransform

class CreateViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val imageBtn: ImageView = view.findViewById(R.id.add_btn)
    val positionTextView: TextView = view.findViewById(R.id.position)

    init {
        Glide.with(imageBtn).load(R.drawable.ic_create_btn)
            .transform(GlideRoundTransform(UIUtils.dp2px(2f))).into(imageBtn)
    }
}
