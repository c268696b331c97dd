/*
 * Shows the login page: after the layout is loaded it fills a slogan list from a string array and
 * hides login buttons and sections whose FeatureManager codes are off. Each tap on a login button
 * replaces the current EventListener2 handler with a new one for that login type. onCreate sets
 * the layout and, when MediaUtils' holder has a fourth entry, sends that entry a bundle naming
 * this page plus any string values passed in the intent's jump data. The handler in loginRequest
 * is destroyed whenever it is replaced and when the activity is destroyed.
 */
package org.n.account.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

public class LoginActivity extends BaseLoginActivity {
    /**
     * Scope ids read from the intent's profile_scopes extra; null when the extra is absent.
     */
    public int[] profileScopes;

    /**
     * Type chosen by the last login(View) call, kept after the handler has been created.
     */
    public int loginType;
    /**
     * Handler for the current login attempt; at most one is kept, and both login(View) and
     * onDestroy call its onDestroy before letting it go.
     */
    public EventListener2 loginRequest;

    public ParcelableComponentKey jumpConfig;

    public LinearLayout sloganLayout;

    @Override
    public final void readPageFrom(Intent intent) {
        // The base class reads its extras first; this class then adds its own two.
        super.readPageFrom(intent);
        this.profileScopes = intent.getIntArrayExtra("profile_scopes");
        this.jumpConfig = intent.getParcelableExtra("jump_config_data");
    }

    @Override
    public final void onLayoutLoaded() {
        // Each lookup may return null, and every use below checks for that.
        final View splitLayout = CommonUtils2.findViewByIdSafe(this, R.id.split_layout);
        final View accountKitLayout = CommonUtils2.findViewByIdSafe(this, R.id.account_kit_layout);
        final View fbButton = CommonUtils2.findViewByIdSafe(this, R.id.login_with_fb_btn);
        final View gpButton = CommonUtils2.findViewByIdSafe(this, R.id.login_with_gp_btn);
        final View sloganV = CommonUtils2.findViewByIdSafe(this, R.id.login_slogan_layout);
        // Slogans are added only when the view is a LinearLayout; each call appends one row per
        // array entry, so rows would repeat if this ran twice.
        if (sloganV != null && sloganV instanceof LinearLayout) {
            sloganLayout = (LinearLayout) sloganV;
            String[] slogans = getResources().getStringArray(R.array.account_login_slogan);
            if (slogans != null && slogans.length > 0) {
                // 5 dp converted to pixels for the screen density, e.g. 10 px at density 2.0; the
                // same value spaces the bullet from the text and each row from the one above.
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
        final TextView appName = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.tv_app);
        if (appName != null) {
            // Shows the app's own label resource in place of any text set in the layout.
            appName.setText(getApplicationInfo().labelRes);
        }
        // The split and account-kit sections are hidden only when both code 6 and code 5 are off;
        // either one being on keeps them visible.
        if (!FeatureManager.isSpecialCode(6)
                && !FeatureManager.isSpecialCode(5)) {
            if (splitLayout != null) {
                splitLayout.setVisibility(View.GONE);
            }
            if (accountKitLayout != null) {
                accountKitLayout.setVisibility(View.GONE);
            }
        }
        // The Facebook button is hidden unless code 3 is on, and the Google button below unless
        // code 14 is on.
        if (!FeatureManager.isSpecialCode(3) && fbButton != null) {
            fbButton.setVisibility(View.GONE);
        }
        if (!FeatureManager.isSpecialCode(14) && gpButton != null) {
            gpButton.setVisibility(View.GONE);
        }
    }

    public void login(View v) {
        final int id = v.getId();
        // login types: 3 Facebook, 14 Google, 6 phone, 5 email
        loginType = 3;
        // Because of the default above, a view with none of these ids starts a type-3 login.
        if (id == R.id.login_with_fb_btn) {
            loginType = 3;
        } else if (id == R.id.login_with_gp_btn) {
            loginType = 14;
        } else if (id == R.id.login_with_phone_btn) {
            loginType = 6;
        } else if (id == R.id.login_with_email_btn) {
            loginType = 5;
        }
        // The earlier handler is destroyed before a new one is made, so only one attempt is live
        // at a time.
        if (loginRequest != null) {
            loginRequest.onDestroy();
            loginRequest = null;
        }
        // If the handler cannot be loaded, LoadException2 is swallowed and loginRequest stays
        // null, so the tap does nothing.
        try {
            loginRequest = AbstractTrackEvent.createLoginHandler(this, loginType);
        } catch (LoadException2 ignore) {
        }
        if (loginRequest != null) {
            loginRequest.handleResult(new LoginCallback2(this, 2));
        }
    }

    /**
     * Empty and without a super call, so activity results are not passed on to the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any throwable here is caught, so onCreate goes on to the reporting step below even if
        // the layout was not set.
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

        // Reporting runs only when the holder's fourth entry exists; its payload starts with
        // name_s set to account_login_page.
        if (MediaUtils.getHolder().fourth != null) {
            Bundle data = TextHelper.bundleString("name_s", "account_login_page");
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("key_jump_data")) {
                Bundle jumpExtra = intent.getBundleExtra("key_jump_data");
                if (jumpExtra != null && (jumpExtra.getBundle("key_alex_data") != null)) {
                    Bundle alexData = jumpExtra.getBundle("key_alex_data");
                    // Every key in key_alex_data is copied as a string: a key named name_s
                    // replaces the page name, and a non-string value is stored as null.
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
        // The handler is released before the base class tears down the activity.
        if (loginRequest != null) {
            loginRequest.onDestroy();
        }
        super.onDestroy();
    }
}
