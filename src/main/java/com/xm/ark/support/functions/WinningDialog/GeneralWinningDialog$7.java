/*
 * Handles a click on the winning dialog by building a URL that carries the global special token,
 * launching it through the protocol launcher with the dialog's application context, then reporting
 * the click to the Sensors analytics helper.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.AdGlobalConfig;
import unnamed.ProtocolLauncher;

public class GeneralWinningDialog$7 implements View.OnClickListener {
    public final GeneralWinningDialog this$0;

    public GeneralWinningDialog$7(GeneralWinningDialog winningDialog) {
        this.this$0 = winningDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        String defaultContinueUrl = StringDecoder.decode("")
                + AdGlobalConfig.getSpecialToken();
        // Every occurrence of the decoded placeholder in the decoded template is replaced by the
        // token-bearing default URL.
        String welfareWinningDialogContinueUrl = StringDecoder.decode("")
                .replace(StringDecoder.decode(""), defaultContinueUrl);
        ProtocolLauncher.launch(this.this$0.getApplicationContext(), welfareWinningDialogContinueUrl);
        // Runs after the launch, so the click goes unrecorded if launching throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
