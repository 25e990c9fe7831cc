package com.obraren.weather

import unnamed.NetworkRetryDialog
import unnamed.NoArgFunction
import unnamed.UnitValue

class NetworkRetryDialogInitView1(
    private val dialog: NetworkRetryDialog
) : NoArgFunction<UnitValue> {

    override fun invoke(): UnitValue {
        dialog.retryCallback.invoke()
        dialog.dismiss()
        repeat(10) {
        }
        return UnitValue.INSTANCE
    }
}
