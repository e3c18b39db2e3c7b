// Stands in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader):
// getChannel(context) reads the channel that the packaging step wrote into the installed package
// (context.packageCodePath). Here that step writes a plain zip entry, META-INF/channel, holding the
// channel name as UTF-8 text (e.g. `zip app.apk META-INF/channel`). No such entry, or no readable
// package, gives null.
package com.meituan.android.walle

import android.content.Context
import java.io.IOException
import java.util.zip.ZipFile

object WalleChannelReader {
    private const val CHANNEL_ENTRY = "META-INF/channel"

    @JvmStatic
    fun getChannel(context: Context): String? = try {
        ZipFile(context.packageCodePath).use { zip ->
            zip.getEntry(CHANNEL_ENTRY)?.let { entry -> zip.getInputStream(entry).reader().use { it.readText().trim() } }
        }
    } catch (e: IOException) {
        null
    }
}
