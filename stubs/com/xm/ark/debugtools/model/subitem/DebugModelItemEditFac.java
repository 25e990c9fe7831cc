/*
 * Stand-in for the ad SDK's debug tool (not in the first commit): the editable row and the setting behind it.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemEditFac {

    public static class DebugModelItemEdit extends DebugModelItem {
        private final IDebugModelItemSetting setting;

        public DebugModelItemEdit(IDebugModelItemSetting setting) {
            this.setting = setting;
        }

        public IDebugModelItemSetting getIDebugModelItemSetting() {
            return setting;
        }

        public interface IDebugModelItemSetting {
            /** The title of the dialog that edits the value. */
            String editDialogTitleShow();

            /** Takes the edited value; false refuses it and the row keeps the value it shows. */
            boolean onChangeValue(Context context, String value);
        }
    }
}
