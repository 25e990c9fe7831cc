package com.ship.point.wall.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.PermissionHelper;

/**
 * The base of the app's screens: fills the route's extras (ARouter inject), shows the view binding that
 * {@link #createViewBinding} makes, then runs {@link #initViews}, {@link #showHomeFragment} and {@link #initData}.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    protected B binding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = (B) createViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        showHomeFragment();
        initData();
    }

    public abstract ViewBinding createViewBinding(@NonNull LayoutInflater inflater);

    public void initViews() {
    }

    /** Puts the screen's fragment in place, for screens that host one. */
    public void showHomeFragment() {
    }

    public abstract void initData();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onResult(this, requestCode, grantResults);
    }
}
