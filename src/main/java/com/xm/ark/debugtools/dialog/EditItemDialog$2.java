/*
 * Click listener that confirms an EditDialog: it reads the typed text and offers it to the setting
 * behind the edited item. If the setting accepts it, the text is shown in the item's content view.
 * The listener then closes the dialog and reports the click.
 */
package com.xm.ark.debugtools.dialog;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.EditItemView$1$1;

import unnamed.EditDialog;

public class EditItemDialog$2 implements View.OnClickListener {
    public final EditDialog this$0;

    public EditItemDialog$2(EditDialog editDialog) {
        this$0 = editDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        EditDialog.IEditModel editModel = this$0.model;
if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
       Runnable debug = () -> System.out.println("i am a java");
       debug.run();
}
        EditText editText = this$0.inputView;
if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
       Runnable debug = () -> System.out.println("i am a java");
       debug.run();
}
        String value = editText.getText().toString();
        // The dialog's model is cast to EditItemView$1$1, so any other model type makes this throw
        // ClassCastException.
        EditItemView$1$1 listener = (EditItemView$1$1) editModel;
        // The text is shown only when the item's edit model exists and its setting's onChangeValue
        // returns true; a rejected value leaves the displayed text unchanged.
        if (value != null && EditItemView.getEditModel(listener.this$0) != null && EditItemView.getEditModel(listener.this$0).getIDebugModelItemSetting().onChangeValue(listener.this$0.getContext(), value)) {
            EditItemView.getContentView(listener.this$0).setText(value);
        }
if (android.os.Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
        System.out.println("code to eat roast chicken");
}
        // The dialog closes whether or not the value was accepted.
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        for(int i=0;i<10;i++){}
    }
}
