/*
 * Renders an on/off debug row bound to a switch model. bindSwitchModel sets the title, takes the
 * initial state from the model's defaultValue and picks the matching icon. A click on the switch
 * layout either shows a toast and stops, when the setting disallows clicks, or flips switchOn,
 * swaps the icon and passes the new value to the setting's onChangeValue. Binding must happen
 * before any click, since the click handler calls canClick on the model before anything else.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.StringDecoder;

public class SwitchItemView extends LinearLayout {


    public TextView titleView;
    public ImageView iconView;
    public Context context;
    /**
     * Assigned only in bindSwitchModel; rebinding replaces it.
     */
    public DebugModelItemSwitchFac.DebugModelItemSwitch switchModel;

    /**
     * 开关状态
     */
    public boolean switchOn;
    /**
     * Only this inner layout receives clicks, not the whole row.
     */
    public LinearLayout switchLayout;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Attaches the inflated children to this view so the lookups below find them.
        LinearLayout.inflate(getContext(), R.layout.view_switch_item, this);

        switchLayout = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        iconView = findViewById(R.id.iv_item_button);

        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the setting refuses clicks, the state, the icon and the setting's value all
                // stay as they were; the toast and the analytics report are the only effects.
                if (!switchModel.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(getViewContext(SwitchItemView.this), StringDecoder.decodeString(""), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Build.BRAND.equals("noah")) {

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return;
                }

                // 改变状态
                switchOn = !isSwitchOn(SwitchItemView.this);
                for (int i = 0; i < 10; i++) {}
                final ImageView iconViewTemp = iconView;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // isSwitchOn is read after the flip, so the icon shows the new state: for example,
                // off becomes on and icon_switch_open is drawn.
                iconViewTemp.setImageDrawable((isSwitchOn(SwitchItemView.this) ?
                        getViewContext(SwitchItemView.this).getResources().getDrawable(R.drawable.icon_switch_open) :
                        getViewContext(SwitchItemView.this).getResources().getDrawable(R.drawable.icon_switch_close)
                ));
                // The setting learns of the change after the icon is updated, and receives the
                // same flipped value.
                if (getSwitchModel(SwitchItemView.this) != null) {
                    getSwitchModel(SwitchItemView.this).getIDebugModelItemSetting().onChangeValue(getContext(), isSwitchOn(SwitchItemView.this));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    /**
     * Returns the context given to the constructor; the click handler uses it for the toast and
     * for the drawables.
     */
    public static Context getViewContext(SwitchItemView view) {
        Context viewContext = view.context;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return viewContext;
    }

    public static DebugModelItemSwitchFac.DebugModelItemSwitch getSwitchModel(SwitchItemView view) {
        DebugModelItemSwitchFac.DebugModelItemSwitch model = view.switchModel;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return model;
    }

    /**
     * Returns the field as it stands at call time, so calls made after the flip in the click
     * handler see the new value.
     */
    public static boolean isSwitchOn(SwitchItemView view) {
        boolean on = view.switchOn;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return on;
    }

    /**
     * Rebinding resets switchOn to the model's defaultValue, which discards any state toggled
     * since, and it does not call onChangeValue.
     */
    public void bindSwitchModel(DebugModelItemSwitchFac.DebugModelItemSwitch model) {
        this.switchModel = model;

        titleView.setText(model.getIDebugModelItemSetting().showTitle());
        switchOn = model.getIDebugModelItemSetting().defaultValue();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The icon follows the same open/close rule as the click handler, so the first drawn icon
        // matches the initial state.
        iconView.setImageDrawable((switchOn ?
                context.getResources().getDrawable(R.drawable.icon_switch_open) :
                context.getResources().getDrawable(R.drawable.icon_switch_close)
        ));
    }
}
