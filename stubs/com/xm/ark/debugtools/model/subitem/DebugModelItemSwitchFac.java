/*
 * Stand-in for the ad SDK's debug tool (not in the first commit): the on/off row and the setting behind it.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemSwitchFac {

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final IDebugModelItemSetting setting;

        public DebugModelItemSwitch(IDebugModelItemSetting setting) {
            this.setting = setting;
        }

        public IDebugModelItemSetting getIDebugModelItemSetting() {
            return setting;
        }

        public interface IDebugModelItemSetting {
            String showTitle();

            boolean defaultValue();

            /** False locks the switch. */
            boolean canClick();

            void onChangeValue(Context context, boolean on);
        }
    }
}
