/*
 * Shows the login page with a phone-or-email text field, besides the third-party and phone/email
 * buttons; the field's text is sent with direct phone or email logins. onLayoutLoaded binds the
 * views, fills the slogan list and hides buttons and sections whose FeatureManager codes are off.
 * login(View) maps the tapped view to a login type, builds an optional bundle and starts a fresh
 * EventListener2 handler with it. onCreate sets the layout and, when MediaUtils' holder has a
 * fourth entry, reports this page with string values from the intent's jump data. The current
 * handler is destroyed when it is replaced and when the activity ends.
 */
package org.n.account.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;

import renvolix.AbstractTrackEvent;
import renvolix.CommonUtils2;
import renvolix.EventListener2;
import renvolix.FeatureManager;
import renvolix.AccountConfig;
import renvolix.LoadException2;
import renvolix.LoginCallback2;
import renvolix.MediaUtils;
import renvolix.ParcelableComponentKey;
import renvolix.TextHelper;

import org.n.account.core.ui.BaseLoginActivity;

public class LoginActivityBack extends BaseLoginActivity {
    public int[] profileScopes;

    public int loginType;
    /**
     * Handler for the current attempt; login(View) and onDestroy call its onDestroy, so only one
     * is live.
     */
    public EventListener2 loginRequest;

    public ParcelableComponentKey jumpConfig;

    /**
     * Read by login(View) for types 8 and 7; it is assigned in onLayoutLoaded, so that must have
     * run first.
     */
    public EditText phoneEmailInput;
    public View phoneEmailLoginLayout;
    public View phoneEmailVerifyLayout;
    public LinearLayout sloganLayout;

    @Override
    public final void readPageFrom(Intent intent) {
        // The base class reads its extras first, then this class stores profile_scopes and
        // jump_config_data.
        super.readPageFrom(intent);
        this.profileScopes = intent.getIntArrayExtra("profile_scopes");
        this.jumpConfig = intent.getParcelableExtra("jump_config_data");
    }

    @Override
    public final void onLayoutLoaded() {
        final View splitLayout = CommonUtils2.findViewByIdSafe(this, R.id.split_layout);
        final View accountKitLayout = CommonUtils2.findViewByIdSafe(this, R.id.account_kit_layout);
        final View fbButton = CommonUtils2.findViewByIdSafe(this, R.id.login_with_fb_btn);
        final View gpButton = CommonUtils2.findViewByIdSafe(this, R.id.login_with_gp_btn);
        final View sloganV = CommonUtils2.findViewByIdSafe(this, R.id.login_slogan_layout);
        // These lookups may return null like the others; the cast is applied to whatever comes
        // back.
        phoneEmailInput = (EditText) CommonUtils2.findViewByIdSafe(LoginActivityBack.this, R.id.login_ed_phone_email);
        final EditText codeInput = (EditText) CommonUtils2.findViewByIdSafe(LoginActivityBack.this, R.id.login_ed_code);
        phoneEmailLoginLayout = CommonUtils2.findViewByIdSafe(LoginActivityBack.this, R.id.ll_phone_email_login);
        phoneEmailVerifyLayout = CommonUtils2.findViewByIdSafe(LoginActivityBack.this, R.id.ll_phone_email_verify);
        // Rows are appended on each call, one per string in the array, with a white bullet
        // drawable before the text.
        if (sloganV != null && sloganV instanceof LinearLayout) {
            sloganLayout = (LinearLayout) sloganV;
            String[] slogans = getResources().getStringArray(R.array.account_login_slogan);
            if (slogans != null && slogans.length > 0) {
                // 5 dp in pixels for this screen, e.g. 15 px at density 3.0, used for both the
                // bullet padding and the top margin of each row.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
                for (String slogan : slogans) {
                    TextView textView = new TextView(this);
                    textView.setText(slogan);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    textView.setTextColor(Color.WHITE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_circle_white_point, 0, 0, 0);
                    textView.setCompoundDrawablePadding(margin);
                    textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = margin;
                    sloganLayout.addView(textView, layoutParams);
                }
            }
        }
        // The split and account-kit sections stay visible if either code 6 or code 5 is on.
        if (!FeatureManager.isSpecialCode(6)
                && !FeatureManager.isSpecialCode(5)) {
            if (splitLayout != null) {
                splitLayout.setVisibility(View.GONE);
            }
            if (accountKitLayout != null) {
                accountKitLayout.setVisibility(View.GONE);
            }
        }
        // The Facebook and Google buttons are each hidden unless their own code (3 or 14) is on.
        if (!FeatureManager.isSpecialCode(3) && fbButton != null) {
            fbButton.setVisibility(View.GONE);
        }
        if (!FeatureManager.isSpecialCode(14) && gpButton != null) {
            gpButton.setVisibility(View.GONE);
        }
    }

    public void login(View v) {
        final int id = v.getId();
        // login types: 3 Facebook, 14 Google, 6 phone, 5 email, 8 phone input, 7 email input
        loginType = 3;
        Bundle bundle = null;
        // With the default set above, an unknown view id leads to a type-3 login with a null
        // bundle.
        if (id == R.id.login_with_fb_btn) {
            loginType = 3;
        } else if (id == R.id.login_with_gp_btn) {
            loginType = 14;
        } else if (id == R.id.login_with_phone_btn) {
            loginType = 6;
        } else if (id == R.id.login_with_email_btn) {
            loginType = 5;
        } else if (id == R.id.login_with_phone) {
            // Phone login sends the typed text as uname with a fixed nationCode of "86"; the email
            // branch below sends only uname.
            loginType = 8;
            String nationCode = "86";
            String numberEmail = phoneEmailInput.getText().toString();
            bundle = new Bundle();
            bundle.putString("uname", numberEmail);
            bundle.putString("nationCode", nationCode);
        } else if (id == R.id.login_with_email) {
            loginType = 7;
            String numberEmail = phoneEmailInput.getText().toString();
            bundle = new Bundle();
            bundle.putString("uname", numberEmail);
        }
        // The previous handler is destroyed first, so a second tap never leaves two attempts
        // running.
        if (loginRequest != null) {
            loginRequest.onDestroy();
            loginRequest = null;
        }
        // A load failure is swallowed and loginRequest stays null, so no login starts.
        try {
            loginRequest = AbstractTrackEvent.createLoginHandler(this, loginType);
        } catch (LoadException2 ignore) {
        }
        if (loginRequest != null) {
            // Third-party and phone/email button types reach startLogin with a null bundle; only
            // types 8 and 7 carry one.
            loginRequest.startLogin(bundle, new LoginCallback2(this, 3));
        }
    }

    /**
     * Empty and without a super call, so results are not forwarded to the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any throwable is caught here, so the reporting step still runs even if the layout was
        // not set.
        try {
            MediaUtils.getHolder();
            setContentView(R.layout.aty_new_login);
        } catch (Throwable t) {
        }

        if (jumpConfig != null) {
            if (jumpConfig.extras != null) {
                jumpConfig.extras.getInt("sta_key_p_login", -1);
            }
        }

        // Reporting only happens when the holder's fourth entry is present; the bundle starts with
        // name_s set to account_login_page.
        if (MediaUtils.getHolder().fourth != null) {
            Bundle data = TextHelper.bundleString("name_s", "account_login_page");
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("key_jump_data")) {
                Bundle jumpExtra = intent.getBundleExtra("key_jump_data");
                if (jumpExtra != null && (jumpExtra.getBundle("key_alex_data") != null)) {
                    Bundle alexData = jumpExtra.getBundle("key_alex_data");
                    // Each key of key_alex_data is copied as a string, overwriting name_s if that
                    // key appears; non-string values become null.
                    for (String k : alexData.keySet()) {
                        data.putString(k, alexData.getString(k));
                    }
                }
            }
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67240565, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void onDestroy() {
        // The login handler is released before super.onDestroy runs.
        if (loginRequest != null) {
            loginRequest.onDestroy();
        }
        super.onDestroy();
    }
}
