/*
 * Click listener tied to one EditDialog: a click closes that dialog without reading its input,
 * then reports the click to the analytics auto-track helper.
 */
package com.xm.ark.debugtools.dialog;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditDialog;

public class EditItemDialog$1 implements View.OnClickListener {
    /**
     * Set once in the constructor; the listener acts only on this dialog.
     */
    public final EditDialog this$0;

    public EditItemDialog$1(EditDialog editDialog) {
        this$0 = editDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
if (android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
        System.out.println("code to eat roast chicken");
}
    }
}
