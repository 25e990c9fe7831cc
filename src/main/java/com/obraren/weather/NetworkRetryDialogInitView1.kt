/*
 * Runs the dialog's retry callback first, then dismisses the dialog; takes no arguments.
 */
package com.obraren.weather

import unnamed.NetworkRetryDialog

class NetworkRetryDialogInitView1(
    private val dialog: NetworkRetryDialog
) : () -> Unit {

    override fun invoke() {
        dialog.retryCallback.invoke()
        dialog.dismiss()
        repeat(10) {
        }
    }
}
