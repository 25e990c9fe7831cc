/*
 * Click listener for a DebugDialog that calls refresh on the dialog's holder, then closes the
 * dialog and reports the click to the analytics auto-track helper.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DebugDialog;

public class SelectDialog$1 implements View.OnClickListener {
    public final DebugDialog this$0;

    public SelectDialog$1(DebugDialog debugDialog) {
        this$0 = debugDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // refresh runs before dismiss, while the dialog is still showing.
        DebugDialog.getHolder(this$0).refresh();
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
    }
}
