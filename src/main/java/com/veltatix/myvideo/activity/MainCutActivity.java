package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.FileUtils;
import com.veltatix.base.utils.PermissionUtils;
import com.veltatix.base.utils.ToastUtil;
import com.veltatix.common.config.ConfigManager;
import com.veltatix.common.utils.PathUtils;
import com.veltatix.engine.asset.manager.AssetsConstants;
import com.veltatix.engine.asset.manager.AssetsManager;
import com.veltatix.myvideo.activity.iview.MainView;
import com.veltatix.myvideo.activity.presenter.MainPresenter;
import com.veltatix.myvideo.bean.TabEntity;
import com.veltatix.myvideo.fragment.EditingFragment;
import com.veltatix.myvideo.view.pop.PrivacyPolicyPop;
import com.veltatix.third.tablayout.CommonTabLayout;
import com.veltatix.third.tablayout.a.a_2;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MainCutActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    private CommonTabLayout tabLayout;

    private List<a_2> tabItems;
    private List<Fragment> fragments;
    private FrameLayout containerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.a5y);
        containerLayout = findViewById(R.id.mf);
    }

    @Override
    protected void initData(Bundle extra) {
        tabItems = new ArrayList<>(2);
        tabItems.add(new TabEntity(getString(R.string.fm), R.mipmap.c_, R.mipmap.ca));
        fragments = new ArrayList<>(2);
        fragments.add(EditingFragment.newInstance());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            Bundle extra = intent.getExtras();
            if (null != extra) {
                extra.getBoolean(StringDecoder.decode(""), false);
            }
        }
    }

    @Override
    protected void checkPermissionsAndInit() {
        if (PermissionUtils.isGranted(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))) {
            setupContent();
        } else {
            PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            setupContent();
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            if (deniedForever.size() > 0) {
                                ToastUtil.showToast(R.string.kw);
                                PermissionUtils.openAppSettings();
                            }
                            finish();
                        }
                    })
                    .request();
        }
    }


    private void setupContent() {
        presenter.init();
        initEngine();
        tabLayout.a(tabItems, this, R.id.mn, fragments);
        showPrivacyDialog();

    }

    private void initEngine() {
        runTask(new Runnable() {
            @Override
            public void run() {
                AssetsManager engine = AssetsManager.getInstance(MainCutActivity.this.getApplicationContext());
                for (AssetsConstants.AssetType codec : AssetsConstants.AssetType.values()) {
                    engine.registerType(codec.typeName);
                    engine.loadAssets(codec.typeName, codec.assetsPath);
                }
            }
        });
    }

    private void showPrivacyDialog() {
        if (!ConfigManager.getInstance().isPrivacyAgreed()) {
            new com.veltatix.third.pop.a_2.a_3(this)
                    .b(false)
                    .a(Boolean.valueOf(false))
                    .a(new PrivacyPolicyPop(this))
                    .i();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FileUtils.clearDir(PathUtils.getTempDir());
    }
    public void showFragment(Fragment fragment) {
        switchFragment(fragment, true);
    }

    public void switchFragment(Fragment fragment, boolean replace) {
        if (null == fragment) {
            return;
        }
        if (containerLayout.getVisibility() != View.VISIBLE) {
            containerLayout.setVisibility(View.VISIBLE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (replace) {
            ft.replace(containerLayout.getId(), fragment);
        } else {
            if (!fragment.isAdded()) {
                ft.add(containerLayout.getId(), fragment);
            }
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        if (containerLayout.getVisibility() == View.VISIBLE) {
            containerLayout.setVisibility(View.GONE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }
}
