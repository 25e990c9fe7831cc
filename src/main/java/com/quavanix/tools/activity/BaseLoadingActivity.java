package com.quavanix.tools.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/** The base of the app's screens: fills the screen's @Autowired extras through ARouter. */
public class BaseLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    private android.app.Dialog loadingDialog;

    /** Shows the loading spinner over the screen until hideLoading. */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new android.app.Dialog(this);
            loadingDialog.setContentView(new android.widget.ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
