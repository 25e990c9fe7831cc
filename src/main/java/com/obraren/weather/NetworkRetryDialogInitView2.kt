/*
 * Runs the dialog's cancel callback first, then dismisses the dialog; takes no arguments.
 */
package com.obraren.weather

import unnamed.NetworkRetryDialog

class NetworkRetryDialogInitView2(
    private val dialog: NetworkRetryDialog
) : () -> Unit {

    override fun invoke() {
        dialog.cancelCallback.invoke()
        dialog.dismiss()
    }
}
