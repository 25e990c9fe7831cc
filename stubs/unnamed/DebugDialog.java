/*
 * Stand-in for the ad SDK's debug select dialog (the owner of the committed SelectDialog$1 / $2, not in the first
 * commit): one radio button per choice and the cancel / confirm buttons, whose handlers are SelectDialog$1
 * (cancel) and SelectDialog$2 (confirm: hands the checked choice to the row).
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xm.ark.debugtools.dialog.SelectDialog$1;
import com.xm.ark.debugtools.dialog.SelectDialog$2;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class DebugDialog extends Dialog {
    public final SelectModel itemHolder;
    public final List<ExpandItem> items;
    private final Holder holder;

    public DebugDialog(Context context, List<ExpandItem> items, SelectModel itemHolder) {
        super(context);
        this.items = items;
        this.itemHolder = itemHolder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(items.get(i).showTitle());
            group.addView(button);
        }
        holder = new Holder(group);
        group.setOnCheckedChangeListener((g, checkedId) -> holder.index = checkedId - 1);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new SelectDialog$1(this));
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new SelectDialog$2(this));
        root.addView(group);
        root.addView(cancelButton);
        root.addView(okButton);
        setContentView(root);
    }

    public static Holder getHolder(DebugDialog dialog) {
        return dialog.holder;
    }

    /** The index of the checked choice. */
    public static class Holder {
        public int index;
        private final RadioGroup group;

        Holder(RadioGroup group) {
            this.group = group;
            group.check(1);
        }

        /** Shows the choice at index checked. */
        public void refresh() {
            group.check(index + 1);
        }
    }

    public interface SelectModel {
    }
}
