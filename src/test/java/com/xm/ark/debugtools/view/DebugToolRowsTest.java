package com.xm.ark.debugtools.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EditDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugToolRowsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The edit row's button opens the dialog; OK hands the input to the setting and the row shows it if taken. */
    @Test
    public void editRowTakesTheValueItsSettingAccepts() {
        List<String> received = new ArrayList<>();
        EditItemView row = new EditItemView(activity);
        row.editModel = new DebugModelItemEditFac.DebugModelItemEdit(new DebugModelItemEditFac.DebugModelItemEdit.IDebugModelItemSetting() {
            public String editDialogTitleShow() {
                return "server";
            }

            public boolean onChangeValue(Context context, String value) {
                received.add(value);
                return !value.isEmpty();
            }
        });
        row.contentView.setText("old");

        row.buttonView.performClick();
        EditDialog dialog = row.editDialog;
        assertTrue(dialog.isShowing());
        dialog.inputView.setText("test-host");
        okButton(dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("test-host", row.contentView.getText().toString());
        assertFalse(dialog.isShowing());

        // a value the setting refuses leaves the row as it was
        row.buttonView.performClick();
        dialog.inputView.setText("");
        okButton(dialog).performClick();
        assertEquals("test-host", row.contentView.getText().toString());
        assertEquals(List.of("test-host", ""), received);
    }

    /** A click flips the switch and tells the setting; a locked switch keeps its state. */
    @Test
    public void switchRowFlipsUnlessLocked() {
        List<Boolean> received = new ArrayList<>();
        boolean[] locked = {false};
        SwitchItemView row = new SwitchItemView(activity);
        row.bindSwitchModel(new DebugModelItemSwitchFac.DebugModelItemSwitch(new DebugModelItemSwitchFac.DebugModelItemSwitch.IDebugModelItemSetting() {
            public String showTitle() {
                return "log";
            }

            public boolean defaultValue() {
                return true;
            }

            public boolean canClick() {
                return !locked[0];
            }

            public void onChangeValue(Context context, boolean on) {
                received.add(on);
            }
        }));
        assertEquals("log", row.titleView.getText().toString());
        assertTrue(row.switchOn);

        LinearLayout switchLayout = row.findViewById(R.id.ll_switch);
        switchLayout.performClick();
        assertFalse(row.switchOn);
        switchLayout.performClick();
        assertTrue(row.switchOn);

        locked[0] = true;
        switchLayout.performClick();
        assertTrue(row.switchOn);
        assertEquals(List.of(false, true), received);
    }

    /** The select row's dialog hands the checked choice to the setting, and the row shows it. */
    @Test
    public void selectRowTakesTheCheckedChoice() {
        List<ExpandItem> received = new ArrayList<>();
        List<ExpandItem> choices = List.of(choice("test", 1), choice("prod", 2));
        ChangeItemView row = new ChangeItemView(activity);
        row.bindChangeModel(new DebugModelItemChangeFac.DebugModelItemChange(new DebugModelItemChangeFac.DebugModelItemChange.IDebugModelItemSetting() {
            public String showTitle() {
                return "env";
            }

            public List<ExpandItem> expandItems() {
                return choices;
            }

            public void onChangeValue(Context context, ExpandItem item) {
                received.add(item);
            }
        }));
        row.performClick();
        LinearLayout root = (LinearLayout) row.dialog.findViewById(2).getParent().getParent();
        ((RadioButton) row.dialog.findViewById(2)).setChecked(true);
        root.getChildAt(2).performClick();
        assertEquals(List.of(choices.get(1)), received);
        assertEquals("prod\n2", row.titleView.getText().toString());
        assertFalse(row.dialog.isShowing());
    }

    private static ExpandItem choice(String title, Object data) {
        return new ExpandItem() {
            public String showTitle() {
                return title;
            }

            public Object data() {
                return data;
            }
        };
    }

    private static Button okButton(EditDialog dialog) {
        LinearLayout root = (LinearLayout) dialog.inputView.getParent();
        return (Button) root.getChildAt(root.getChildCount() - 1);
    }
}
