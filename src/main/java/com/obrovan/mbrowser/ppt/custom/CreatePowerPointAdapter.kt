/*
 * Shows a list of image strings, followed by one trailing cell that asks the host to add another
 * image. addImage appends a string and refreshes the whole list. Item count and view type treat
 * each position below the list size as an image and the next position as the add cell. Binding
 * routes clicks to the three callbacks: nothing for add, the position for delete, and the stored
 * string for an image tap.
 */
package com.obrovan.mbrowser.ppt.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.utils.UIUtils
import com.obrovan.mbrowser.view.GlidePlaceholderDrawable
import com.obrovan.mbrowser.view.GlideRoundTransform

class CreatePowerPointAdapter(
    private val createBlock: () -> Unit,
    private val delBlock: (Int) -> Unit,
    private val imageClickBlock: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Images in display order. Nothing in this adapter removes entries; delBlock only reports a
     * position.
     */
    val mData: MutableList<String> = ArrayList()

    fun addImage(url: String) {
        mData.add(url)
        // Refreshes every row, so the add cell moves down and its number changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_ppt_image, parent, false)
            return CreateImageViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_create_ppt, parent, false)
        return CreateViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The extra row is the add cell, so an empty list still shows it. With 0 images there is 1
        // row, and with 3 images there are 4.
        return mData.size + 1
    }

    // 0: an added image, 1: the trailing "add" button after the last image
    override fun getItemViewType(position: Int): Int {
        // With 2 images, positions 0 and 1 are images and position 2 is the add cell.
        return if (mData.size > position) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == 1) {
            val createHolder = holder as CreateViewHolder
            createHolder.imageBtn.setOnClickListener {
                createBlock()
            }
            // The add cell shows the next number, for example 4 after three images.
            createHolder.positionTextView.text="${position+1}"
        } else if (getItemViewType(position) == 0) {
            val imageHolder = holder as CreateImageViewHolder

            imageHolder.deleteBtn.setOnClickListener {
                delBlock(position)
            }

            imageHolder.image.setOnClickListener {
                imageClickBlock(mData[position])
            }

            // Shows the loading drawable until the image arrives, then rounds its corners by 2dp
            // converted to pixels.
            Glide.with(imageHolder.image)
                .load(mData[position])
                .placeholder(GlidePlaceholderDrawable(holder.itemView.context.resources, R.drawable.loading))
                .transform(GlideRoundTransform(UIUtils.dp2px(2f)))
                .into(imageHolder.image)

            imageHolder.positionTextView.text="${position+1}"
        }
    }
}
