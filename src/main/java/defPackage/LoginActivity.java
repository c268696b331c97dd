package defPackage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.CompoundProgressDialog;
import com.garrilia.story.helper.ImageLoader;
import com.garrilia.story.utils.StoryUtils2;

import renvolix.DialogUtils;
import renvolix.ToastUtils;
import renvolix.LoginListener;

import renvolix.Account2;
import org.n.account.facebook.FacebookBinder;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private CompoundProgressDialog loadingDialog;

    private FacebookBinder facebookLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initViews() {
        super.initViews();

        findViewById(R.id.view_facebook_login).setOnClickListener(this);
        findViewById(R.id.login_close_btn).setOnClickListener(this);

        ImageView imageView = findViewById(R.id.iv_login_bg);
        ImageLoader.loadImage(this, StringDecoder.decode(""), imageView, null, null);
        setupAgreementText();
    }

    private void setupAgreementText() {
        String terms = getResources().getString(R.string.setting_terms_use);
        String privacy = getResources().getString(R.string.setting_privacy);
        String policy = String.format(getResources().getString(R.string.ugc_upload_privacy_and_agreement), terms, privacy);
        TextView agreementView = findViewById(R.id.user_agreement);
        StoryUtils2.INSTANCE.setClickableLinks(agreementView, policy, terms, privacy);
    }

    @Override
    protected void setupStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(org.n.account.ui.R.color.translucent)
                .navigationBarColor(com.garrilia.story.filter.R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_facebook_login:
                handleFacebookBtnClick();
                break;
            case R.id.login_close_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void handleFacebookBtnClick() {
        if (facebookLogin == null) {
            facebookLogin = new FacebookBinder(this);
        }
        facebookLogin.login(new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int status) {
            }

            @Override
            public void onAccountLoaded(Account2 t) {
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onFailure(int errorCode, String error) {
                dismissLoadingDialog();
                ToastUtils.showToast(LoginActivity.this, R.string.register_fail_new);
            }

            @Override
            public void onStatusChanged(int status) {
                showLoadingDialog();
            }
        });
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CompoundProgressDialog(this, R.string.login_dialog_fb_btn);
        }
        DialogUtils.showDialog(loadingDialog);
    }

    public void dismissLoadingDialog() {
        DialogUtils.dismissDialog(loadingDialog);
        loadingDialog = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (facebookLogin != null) {
            facebookLogin.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (facebookLogin != null) {
            facebookLogin.release();
        }
    }
}
