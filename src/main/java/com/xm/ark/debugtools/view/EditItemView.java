/*
 * Renders an editable debug row with a title, a content text and a button, inflated from
 * view_edit_item. A long press on the content goes to EditItemLongClickListener. A button click
 * opens an EditDialog whose title comes from the bound edit model; the dialog is built on the
 * first click and reused afterwards. The static getters hand out the model, dialog and content
 * view of a given instance.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.EditDialog;
import unnamed.EditItemLongClickListener;

public class EditItemView extends LinearLayout {

    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    public Context context;
    /**
     * Not assigned anywhere in this class; it must be set from outside before the button is first
     * clicked, because the dialog title is read from it.
     */
    public DebugModelItemEditFac.DebugModelItemEdit editModel;
    /**
     * Stays null until the first button click, then holds that one dialog for the life of the
     * view.
     */
    public EditDialog editDialog;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups below can find them.
        LinearLayout.inflate(getContext(), R.layout.view_edit_item, this);

        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);

        contentView.setOnLongClickListener(new EditItemLongClickListener(this));
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (editDialog == null) {
                    // The title is read only on the first click, so later changes to the model's
                    // title text do not reach the already-built dialog.
                    String title = editModel.getIDebugModelItemSetting().editDialogTitleShow();
                    for (int i = 0; i < 10; i++) {}
                    editDialog = new EditDialog(context, title);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    // The callback is given this view so it can reach the row's fields through the
                    // static getters.
                    editDialog.setCallback(new EditItemView$1$1(EditItemView.this));
                    editDialog.show();
                } else {
                    editDialog.show();
                }
                // Both branches show the dialog first and then report the click to analytics.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    /**
     * Returns the view's current model as is; it is null until assigned from outside.
     */
    public static DebugModelItemEditFac.DebugModelItemEdit getEditModel(EditItemView view) {
        DebugModelItemEditFac.DebugModelItemEdit model = view.editModel;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return model;
    }

    public static EditDialog getEditDialog(EditItemView view) {
        EditDialog dialog = view.editDialog;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dialog;
    }

    public static TextView getContentView(EditItemView view) {
        TextView textView = view.contentView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return textView;
    }
}
