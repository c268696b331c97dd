/*
 * Login screen that offers Facebook sign-in and a close button, loads a remote background image,
 * and shows a terms-and-privacy sentence with links. A click on the Facebook view creates a
 * FacebookLoginManager if there is none yet. It then gives the manager a new callback and request
 * code 1024 and starts login. onActivityResult passes every result on to the manager's
 * CallbackManager. onDestroy clears the manager's references to this activity and to its callback
 * manager.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;

import renvolix.CompoundProgressDialog;
import renvolix.StoryUtils;
import renvolix.FacebookLoginManager;
import renvolix.ImageLoadHelper;
import renvolix.LoginCallback2;

/**
 * 登录账号界面
 */
public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

    public FacebookLoginManager facebookLoginManager;
    public CompoundProgressDialog loginListener;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public final void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public final void initView() {
        findViewById(R.id.view_facebook_login).setOnClickListener(this);
        findViewById(R.id.login_close_btn).setOnClickListener(this);
        ImageView ivLoginBg = findViewById(R.id.iv_login_bg);
        ImageLoadHelper.loadImage(this, ivLoginBg, null, "https://files.example/40b977df/banner/be93a9c142800ba016b6de3fef795433.webp");

        String str = getResources().getString(R.string.setting_terms_use);
        String strTwo = getResources().getString(R.string.setting_privacy);
        // Both labels go into the agreement template first, so the same strings appear inside
        // agreeStrings when linkifyText is called with them.
        String agreeStrings = String.format(getResources().getString(R.string.ugc_upload_privacy_and_agreement), str, strTwo);
        StoryUtils.linkifyText(findViewById(R.id.user_agreement), agreeStrings, str, strTwo);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookLoginManager loginManager = this.facebookLoginManager;
        if (loginManager != null) {
            // The SDK's callback for this request code takes it; a code with no callback is
            // dropped.
            ((CallbackManager) loginManager.callbackManager).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_facebook_login) {
            if (facebookLoginManager == null) {
                facebookLoginManager = new FacebookLoginManager(this);
            }
            facebookLoginManager.loginCallback = new LoginCallback2(this, 0);
            FacebookLoginManager facebookLoginManager = this.facebookLoginManager;
            // The request code is set before login() so that the login request uses it.
            facebookLoginManager.requestCode = 1024;
            this.facebookLoginManager.login();
        } else if (id == R.id.login_close_btn) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (facebookLoginManager != null) {
            // Only the manager's inner references are cleared here; the manager object itself
            // stays in the field.
            facebookLoginManager.activity = null;
            facebookLoginManager.callbackManager = null;
        }
    }
}
