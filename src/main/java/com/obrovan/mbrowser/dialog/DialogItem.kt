package com.obrovan.mbrowser.dialog

import androidx.annotation.StringRes

/**
 * One button or row of a dialog: its label and what a tap on it does.
 */
class DialogItem(
    @StringRes val title: Int,
    val onClick: () -> Unit
)
