package com.quavafen.template.module.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * What a tap on the live wallpaper's weather badge opens (the badge shows while the app was not opened today):
 * the app, from its launcher screen.
 */
public class WallPaperAnimActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) startActivity(launch);
        finish();
    }
}
