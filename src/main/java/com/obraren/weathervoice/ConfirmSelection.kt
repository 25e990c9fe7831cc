/*
 * A no-argument callback that first calls AdConfig.setup and then logs one EventLogger2 event for
 * each selected page item of the activity; outerCommodityDesc is the only value it takes from each
 * item.
 */
package com.obraren.weathervoice

import android.os.Build

import unnamed.AdConfig
import unnamed.EventLogger2
import unnamed.StringDecoder

class ConfirmSelection(private val activity: VoicePlanActivityV2) : () -> Unit {

    override fun invoke() {
        // Setup runs before the loop, so it happens even when no item is selected.
        AdConfig.setup(0, 0, 0)
        // Report every selected item with its description
        for (item in VoicePlanActivityV2.getPages(activity).pages) {
            // Unselected items are skipped, so with nothing selected no event is logged. Two
            // selected items with the same description log two identical events.
            if (item.isSelected) {
                EventLogger2.logEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    item.outerCommodityDesc,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

}
