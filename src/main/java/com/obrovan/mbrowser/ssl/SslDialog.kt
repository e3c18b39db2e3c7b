/*
 * Shows an info dialog for a page certificate: it fills an inflated layout with issuer, subject
 * and validity dates, uses the icon chosen for the given SslState, and passes the shown dialog on
 * for sizing.
 */
package com.obrovan.mbrowser.ssl

import android.content.Context
import android.net.http.SslCertificate
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.dialog.BrowserDialog

fun Context.showSslDialog(sslCertificate: SslCertificate, sslState: SslState) {
    val issuedBy = sslCertificate.issuedBy
    val issuedTo = sslCertificate.issuedTo
    val issueDate = sslCertificate.validNotBeforeDate
    val expireDate = sslCertificate.validNotAfterDate
    // Dates use the device's short date format, taken from the application context.
    val dateFormat = android.text.format.DateFormat.getDateFormat(applicationContext)
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.dialog_ssl_info, null, false)

    view.findViewById<TextView>(R.id.ssl_layout_issue_by).text = issuedBy.cName
    // Prefers the subject's organization name; when it is null or blank, the common name is shown
    // instead.
    val organization = issuedTo.oName.takeUnless { it.isNullOrBlank() } ?: issuedTo.cName
    view.findViewById<TextView>(R.id.ssl_layout_issue_to).text = organization
    view.findViewById<TextView>(R.id.ssl_layout_issue_date).text =
        dateFormat.format(issueDate)
    view.findViewById<TextView>(R.id.ssl_layout_expire_date).text =
        dateFormat.format(expireDate)

    val drawable = createSslDrawableForState(sslState)
    val dialog =
        AlertDialog.Builder(this, R.style.BDAlertDialog)
            .setIcon(drawable)
            .setTitle(issuedTo.cName)
            .setView(view)
            .setPositiveButton(R.string.action_ok, null)

    // show() creates and displays the AlertDialog, and that returned dialog is what
    // BrowserDialog.setDialogSize receives.
    dialog.show().also { BrowserDialog.setDialogSize(dialog.context, it) }
}
