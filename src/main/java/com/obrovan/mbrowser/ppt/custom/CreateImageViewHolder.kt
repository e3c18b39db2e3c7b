/*
 * Holds the picture, delete button and position label of one added-image cell. They are looked up
 * once from the item view so that binding can reuse them.
 */
package com.obrovan.mbrowser.ppt.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.R

class CreateImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image)
    val deleteBtn: ImageView = view.findViewById(R.id.delete_btn)
    val positionTextView: TextView = view.findViewById(R.id.position)
}
