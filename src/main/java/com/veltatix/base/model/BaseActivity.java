package com.veltatix.base.model;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.veltatix.base.manager.AppManager;

/**
 * The editor screens' base: shows the layout that getLayoutId names, then reads the screen's data
 * and binds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected void initData() {
    }

    /** The screen's data with the state it was saved in (null on a first start); by default initData(). */
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView();
        initViews();
    }

    /** Binds the screen's views, the form some screens write (beside initView). */
    protected void initViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /** Runs the task on the main thread once the screen's views are laid out. */
    protected void post(Runnable task) {
        getWindow().getDecorView().post(task);
    }
}
