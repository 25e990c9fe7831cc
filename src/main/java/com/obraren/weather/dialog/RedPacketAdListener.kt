package com.obraren.weather.dialog

import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.IAdListener

/** The red-packet dialog's banner: shown once loaded into the dialog's ad container. */
class RedPacketAdListener(private val worker: AdWorker, private val dialog: DialogHelper.RedPacketFlowDialog) : IAdListener {
    override fun onAdLoaded() {
        dialog.activity?.let { worker.showAd(it) }
    }

    override fun onAdFailed(message: String) {}

    override fun onAdShowed() {}

    override fun onAdClicked() {}

    override fun onAdClosed() {}
}
