/*
 * Lays out an activity lifecycle template: onCreate sets the layout from getLayoutId, then calls
 * overridable hooks in a fixed order (handleIntent, initPresenters, setupImmersionBar,
 * restoreState, initView, initData, initListener), and each of them is a no-op here. Before
 * initView it attaches system-bar inset handling to the content root, except for the class named
 * MainActivity. openUrl sends a link either to a system viewer or to the onLinkOpen hook.
 */
package com.garrilia.story.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.gyf.immersionbar.ImmersionBar;

import renvolix.AdHostActivity;
import renvolix.PaddingInsetsListener;

/**
 * 基础容器
 */
public abstract class BaseActivity extends AppCompatActivity implements AdHostActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * -1 means no layout, and onCreate then skips setContentView.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * isChooseDefault is true for the launch intent in onCreate and false for intents arriving
     * through onNewIntent.
     */
    public void handleIntent(Intent intent, boolean isChooseDefault) {
    }

    public void initPresenters() {
    }

    public void restoreState(Bundle savedInstanceState) {
        // child implement for restore state
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * 设置状态栏暗黑模式
     */
    public void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(com.garrilia.story.android.R.color.theme_black)
                .navigationBarColor(com.garrilia.story.android.R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
    }

    public void onLinkOpen(String url, String title) {
    }

    @Override
    public final void openUrl(final String url, final String title, final boolean needGallery) {
        // If no app resolves ACTION_VIEW for the url, or parsing or starting throws, nothing
        // happens and onLinkOpen is not called.
        if (needGallery) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(BaseActivity.this.getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception exception) {
                //no op
            }
        } else {
            onLinkOpen(url, title);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started with request code 1000 that returns result 2000 closes this activity
        // too.
        if (requestCode == 1000 && resultCode == 2000) {// finish
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Nulling the saved fragment state before super.onCreate reads it keeps fragments from
            // being restored from the old bundle.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent, true);
        }
        initPresenters();
        setupImmersionBar();
        restoreState(savedInstanceState);

        // 非主页面：按系统栏内边距调整内容根视图
        // MainActivity (Kotlin) is not in the build yet: its name stands for the type.
        if (!"com.garrilia.story.MainActivity".equals(getClass().getName())) {
            // Must follow setContentView, since it reads the first child of the content frame.
            ViewGroup rootView = findViewById(android.R.id.content);
            if (rootView != null) {
                View content = rootView.getChildAt(0);
                if (content instanceof ViewGroup) {
                    View refView = (ViewGroup) content;
                    if (refView != null && !ViewCompat.getFitsSystemWindows(refView)) {
                        // The layout's own padding is captured before any insets arrive, and top
                        // padding is not passed.
                        int leftPadding = refView.getPaddingLeft();
                        int rightPadding = refView.getPaddingRight();
                        int bottomPadding = refView.getPaddingBottom();

                        ViewCompat.setOnApplyWindowInsetsListener(refView, new PaddingInsetsListener(leftPadding, rightPadding, bottomPadding));
                        // Requests a fresh insets dispatch so the new listener runs even if insets
                        // were already delivered.
                        ViewCompat.requestApplyInsets(refView);
                    }
                }
            }
        }

        initView();
        initData();
        initListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent, false);
        }
    }

}
