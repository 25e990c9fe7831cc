/*
 * Stand-in for the ad SDK's select row (not in the first commit): shows its setting's title; a click opens the
 * select dialog (unnamed.DebugDialog) over the setting's choices.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;

import unnamed.DebugDialog;

public class ChangeItemView extends LinearLayout {
    public TextView titleView;
    public DebugDialog dialog;

    public ChangeItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void bindChangeModel(DebugModelItemChangeFac.DebugModelItemChange model) {
        DebugModelItemChangeFac.DebugModelItemChange.IDebugModelItemSetting setting = model.getIDebugModelItemSetting();
        titleView.setText(setting.showTitle());
        setOnClickListener(v -> {
            dialog = new DebugDialog(getContext(), setting.expandItems(), new ChangeItemView$1$1(this, setting));
            dialog.show();
        });
    }
}
