/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the prize dialog (the owner of the committed GeneralWinningDialog$7): a page with its "continue" button, whose handler is GeneralWinningDialog$7.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class GeneralWinningDialog extends Activity {
    public Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continueButton = new Button(this);
        continueButton.setText(android.R.string.ok);
        continueButton.setOnClickListener(new GeneralWinningDialog$7(this));
        setContentView(continueButton);
    }
}
