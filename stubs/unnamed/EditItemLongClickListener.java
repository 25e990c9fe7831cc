/*
 * Stand-in for the ad SDK's long click on a debug row's value (not in the first commit): copies the value shown.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.EditItemView;

public class EditItemLongClickListener implements View.OnLongClickListener {
    private final EditItemView view;

    public EditItemLongClickListener(EditItemView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, EditItemView.getContentView(view).getText()));
        return true;
    }
}
