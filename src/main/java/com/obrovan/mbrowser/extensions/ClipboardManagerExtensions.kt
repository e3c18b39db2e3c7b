package com.obrovan.mbrowser.extensions

import android.content.ClipData
import android.content.ClipboardManager

/** Puts [text] on the clipboard as plain text. */
fun ClipboardManager.copyToClipboard(text: String) {
    setPrimaryClip(ClipData.newPlainText("", text))
}
