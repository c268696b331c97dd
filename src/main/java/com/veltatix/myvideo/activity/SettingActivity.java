package com.veltatix.myvideo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veltatix.base.manager.AppManager;
import com.veltatix.base.utils.AppUtils;
import com.veltatix.base.utils.JsonUtils;
import com.veltatix.base.utils.StatusBarUtils;
import com.veltatix.common.bean.UserSettings;
import com.veltatix.common.config.ConfigManager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

public class SettingActivity extends com.veltatix.base.model.BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private RadioButton radioEnabled;
    private RadioButton radioDisabled;
    private TextView feedbackText;
    private TextView privacyText;
    private TextView agreementText;
    private TextView versionText;

    private UserSettings modeStore;

    @Override
    protected int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    protected void initData(Bundle bundle) {
        modeStore = JsonUtils.fromJson(ConfigManager.getInstance().getSettingsJson(), UserSettings.class);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.gx));
        backButton = findViewById(R.id.pj);
        radioEnabled = findViewById(R.id.zf);
        radioDisabled = findViewById(R.id.zg);
        feedbackText = findViewById(R.id.a8i);
        privacyText = findViewById(R.id.aan);
        agreementText = findViewById(R.id.a_0);
        versionText = findViewById(R.id.aap);

        bindListeners();
        if (modeStore.getMode() == 2) {
            radioEnabled.setChecked(false);
            radioDisabled.setChecked(true);
        } else {
            radioEnabled.setChecked(true);
            radioDisabled.setChecked(false);
        }
        versionText.setText(AppUtils.getVersionName());
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        radioEnabled.setOnClickListener(this);
        radioDisabled.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        versionText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        ConfigManager.getInstance().saveSettingsJson(JsonUtils.toJson(modeStore));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pj) {
            onBackPressed();
        } else if (id == R.id.zf) {
            radioEnabled.setChecked(true);
            radioDisabled.setChecked(false);
            modeStore.setMode(3);
        } else if (id == R.id.zg) {
            radioEnabled.setChecked(false);
            radioDisabled.setChecked(true);
            modeStore.setMode(2);
        } else if (id == R.id.a8i) {
            AppManager.getInstance().jumpActivity(SettingActivity.this, FeedBackActivity.class);
        } else if (id == R.id.aan) {
            openWebPage(true);
        } else if (id == R.id.a_0) {
            openWebPage(false);
        }
    }

    private void openWebPage(boolean privacyPage) {
        Bundle args = new Bundle();
        if (AppUtils.isChinese()) {
            args.putString(StringDecoder.decode(""), StringDecoder.decode(privacyPage ? "" : ""));
        } else {
            args.putString(StringDecoder.decode(""), StringDecoder.decode(privacyPage ? "" : ""));
        }
        AppManager.getInstance().jumpActivity(SettingActivity.this, ADWebActivity.class, args);
    }
}
