/*
 * Stand-in for the select dialog's model of a ChangeItemView row (the ad SDK's anonymous class, not in the first
 * commit): the row and the setting that the confirm button hands the choice to.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;

import unnamed.DebugDialog;

public class ChangeItemView$1$1 implements DebugDialog.SelectModel {
    public final ChangeItemView this$0;
    public final DebugModelItemChangeFac.DebugModelItemChange.IDebugModelItemSetting val$setting;

    public ChangeItemView$1$1(ChangeItemView view, DebugModelItemChangeFac.DebugModelItemChange.IDebugModelItemSetting setting) {
        this$0 = view;
        val$setting = setting;
    }
}
