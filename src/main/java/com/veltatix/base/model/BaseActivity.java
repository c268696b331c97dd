package com.veltatix.base.model;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView();
        initViews();
    }

    /** Binds the screen's views, the form some screens write (beside initView). */
    protected void initViews() {
    }
}
