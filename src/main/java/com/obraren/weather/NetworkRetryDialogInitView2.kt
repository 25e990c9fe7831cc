package com.obraren.weather

import unnamed.NetworkRetryDialog
import unnamed.NoArgFunction
import unnamed.UnitValue

class NetworkRetryDialogInitView2(
    private val dialog: NetworkRetryDialog
) : NoArgFunction<UnitValue> {

    override fun invoke(): UnitValue {
        dialog.cancelCallback.invoke()
        dialog.dismiss()
        return UnitValue.INSTANCE
    }
}
