/*
 * Stand-in for the ad SDK's debug tool (not in the first commit): the select row and the setting behind it.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import java.util.List;

public class DebugModelItemChangeFac {

    public static class DebugModelItemChange extends DebugModelItem {
        private final IDebugModelItemSetting setting;

        public DebugModelItemChange(IDebugModelItemSetting setting) {
            this.setting = setting;
        }

        public IDebugModelItemSetting getIDebugModelItemSetting() {
            return setting;
        }

        public interface IDebugModelItemSetting {
            String showTitle();

            List<ExpandItem> expandItems();

            void onChangeValue(Context context, ExpandItem item);
        }
    }
}
