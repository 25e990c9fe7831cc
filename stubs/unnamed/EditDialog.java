/*
 * Stand-in for the ad SDK's debug edit dialog (the owner of the committed EditItemDialog$1 / $2, not in the first
 * commit): a title, an input and the cancel / OK buttons, whose handlers are EditItemDialog$1 (cancel) and
 * EditItemDialog$2 (OK: hands the input to the model's row).
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.debugtools.dialog.EditItemDialog$1;
import com.xm.ark.debugtools.dialog.EditItemDialog$2;

public class EditDialog extends Dialog {
    public IEditModel model;
    public EditText inputView;

    public EditDialog(Context context, String title) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        inputView = new EditText(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new EditItemDialog$1(this));
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new EditItemDialog$2(this));
        root.addView(titleView);
        root.addView(inputView);
        root.addView(cancelButton);
        root.addView(okButton);
        setContentView(root);
    }

    /** The callback is the model whose row takes the value entered. */
    public void setCallback(Callback callback) {
        this.model = callback;
    }

    public interface IEditModel {
    }

    public interface Callback extends IEditModel {
    }
}
