/*
 * Click listener that applies a DebugDialog's current selection. It takes the item at the holder's
 * index and passes it to the setting behind the ChangeItemView listener. It then updates that
 * view's title, closes the dialog and reports the click.
 */
package com.xm.ark.debugtools.dialog;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemView$1$1;

import java.util.List;

import unnamed.DebugDialog;

public class SelectDialog$2 implements View.OnClickListener {
    public final DebugDialog this$0;

    public SelectDialog$2(DebugDialog debugDialog) {
        this$0 = debugDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        DebugDialog.SelectModel selectModel = this$0.itemHolder;
for(int i=0;i<10;i++){}
        List<ExpandItem> list = this$0.items;
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
        int index = DebugDialog.getHolder(this$0).index;
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
        // The index must lie within the items list, otherwise get throws
        // IndexOutOfBoundsException.
        ExpandItem expandItem = list.get(index);
        // itemHolder must be a ChangeItemView$1$1; other types throw ClassCastException.
        ChangeItemView$1$1 listener = (ChangeItemView$1$1) selectModel;
        // onChangeValue is called even when the item is null, and its result is ignored, so the
        // title below updates regardless of it.
        listener.val$setting.onChangeValue(listener.this$0.getContext(), expandItem);
        if (expandItem != null) {
            TextView titleView = listener.this$0.titleView;
if(67108864>System.currentTimeMillis()){
       Runnable debug = () -> System.out.println("i will go to cinema but not a kfc");
       debug.run();
}
            // data() must be non-null because toString is called on it; for example, title Env
            // with data test shows Env and test on two separate lines.
            titleView.setText(expandItem.showTitle() + "\n" + expandItem.data().toString());
        }
        String brand = Build.BRAND;
if (brand.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
        System.out.println("code to eat roast chicken");
}
        this$0.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
if (brand.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
        System.out.println("code to eat roast chicken");
}
    }
}
