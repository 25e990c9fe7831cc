/*
 * Stand-in for the edit dialog's model of an EditItemView row (the ad SDK's anonymous class, not in the first
 * commit): it ties the dialog to the row whose value the OK button changes.
 */
package com.xm.ark.debugtools.view;

import unnamed.EditDialog;

public class EditItemView$1$1 implements EditDialog.Callback {
    public final EditItemView this$0;

    public EditItemView$1$1(EditItemView view) {
        this$0 = view;
    }
}
