// Stand-in for CropIwa's CropIwaSaveConfig: where a crop is written (a Uri), in which format,
// quality and pixel size.
package com.steelkiwi.cropiwa.config

import android.graphics.Bitmap
import android.net.Uri

class CropIwaSaveConfig private constructor(
    val dstUri: Uri,
    val compressFormat: Bitmap.CompressFormat,
    val quality: Int,
    /** 0 keeps the framed area's own size in image pixels. */
    val width: Int,
    val height: Int
) {
    class Builder(private val dstUri: Uri) {
        private var format = Bitmap.CompressFormat.JPEG
        private var quality = 90
        private var width = 0
        private var height = 0

        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { this.format = format }
        fun setQuality(quality: Int) = apply { this.quality = quality }
        fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun build() = CropIwaSaveConfig(dstUri, format, quality, width, height)
    }
}
