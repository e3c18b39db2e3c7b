/*
 * Glide transformation that crops and rounds bitmaps. It writes its radius into Glide's disk cache
 * key and uses it in equals and hashCode. This lets Glide reuse cached results only for transforms
 * with the same radius.
 */
package com.obrovan.mbrowser.view

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation: centre-crops the image to the target size, then rounds its corners by
 * [radius] px.
 */
class GlideRoundTransform(private val radius: Int) : BitmapTransformation() {

    /**
     * Crops first, so the corners are rounded at the final output size rather than on the source
     * bitmap.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(
            pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius
        )

    /**
     * The radius is part of the key, so images rounded with different radii are cached apart. This
     * key must change whenever the output changes.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.obrovan.mbrowser.view.GlideRoundTransform$radius".toByteArray())
    }

    /**
     * Must agree with updateDiskCacheKey and hashCode: equal transforms are treated as producing
     * the same cached result.
     */
    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    /**
     * For example, radius 8 gives 31 times the class-name hash plus 8. Two transforms with equal
     * radii hash alike, as equals requires.
     */
    override fun hashCode(): Int = 31 * GlideRoundTransform::class.java.name.hashCode() + radius
}
