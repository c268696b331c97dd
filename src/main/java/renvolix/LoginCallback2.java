/*
 * Routes login events to one of five receivers chosen by kind: 0 drives an AccountLoginActivity, 1
 * forwards to a RegisterCallback, 2 a LoginActivity, 3 a LoginActivityBack, and any other value
 * treats target as a CancellableContinuation. Every callback switches on kind and casts target, so
 * the two constructor arguments must agree or a ClassCastException follows. onPreLogin and
 * onPrePrepare show progress UI that onPrepareFinish and the outcome callbacks dismiss. For the
 * continuation case the outcome callbacks resume the suspended caller with true or false, while
 * the other three events only log in debug mode.
 */
package renvolix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garrilia.story.activity.AccountLoginActivity;
import com.garrilia.story.android.R;

import org.n.account.parts.api.RegisterCallback;
import org.n.account.ui.view.LoginActivity;
import org.n.account.ui.view.LoginActivityBack;
import org.n.account.ui.view.ProfileCenterActivity;
import kotlinx.coroutines.CancellableContinuation;

public final class LoginCallback2 implements LoginCallback {
    public final Object target;
    public final int kind;

    /**
     * No check ties target's type to kind here; a mismatch fails only when the first event
     * arrives.
     */
    public LoginCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreCode(int code) {

    }

    private final void ignoreEvent() {

    }

    @Override
    public final void onLoginSuccess(Account2 account) {
        switch (kind) {
            case 0:
                // The progress dialog shown by onPreLogin is dismissed and cleared, so the next
                // onPreLogin builds a new one, and the activity then closes.
                AccountLoginActivity accountLoginActivity = (AccountLoginActivity) this.target;
                DialogUtils.dismissSafely(accountLoginActivity.loginListener);
                accountLoginActivity.loginListener = null;
                accountLoginActivity.finish();
                break;
            case 1:
                RegisterCallback registerCallback = (RegisterCallback) this.target;
                // A null account is passed on as null rather than wrapped in AdOptions.
                if(account==null)registerCallback.onLoginSuccess(null);
                else registerCallback.onLoginSuccess(new AdOptions(account, 8));
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Loading shown by onPreLogin or onPrePrepare is dismissed before any navigation.
                loginActivity.dismissLoading();
                ((Bundle) EmptyHolder.EMPTY.target).getBoolean("is_new_user");
                // launchJumpTarget gets the first chance to navigate; only when it returns false
                // does this code pick a target itself, and nothing is opened when jumpConfig
                // equals ParcelableComponentKey.EMPTY.
                if (!loginActivity.launchJumpTarget()) {
                    if (!ParcelableComponentKey.EMPTY.equals(loginActivity.jumpConfig)) {
                        ParcelableComponentKey accountJumpCfg = loginActivity.jumpConfig;
                        // A config naming a component opens that component with its extras; a
                        // failure to start it is swallowed and the activity still finishes.
                        if (accountJumpCfg != null && accountJumpCfg.componentName != null) {
                            Intent jumpIntent = new Intent();
                            jumpIntent.setComponent(loginActivity.jumpConfig.componentName);
                            Bundle jumpExtras = loginActivity.jumpConfig.extras;
                            if (jumpExtras != null) {
                                jumpIntent.putExtras(jumpExtras);
                            }

                            try {
                                loginActivity.startActivity(jumpIntent);
                            } catch (Exception unused) {
                            }
                        } else {
                            // With a null config or no component, the profile center opens with
                            // the activity's profileScopes under "profile_scopes".
                            int[] scopes = loginActivity.profileScopes;
                            Intent profileIntent = new Intent(loginActivity, ProfileCenterActivity.class);
                            profileIntent.putExtra("profile_scopes", scopes);
                            CommonUtils2.startActivitySafely(loginActivity, profileIntent);
                        }
                    }
                }

                // Finishes whether or not a jump was made or succeeded.
                loginActivity.finish();
                break;
            case 3:
                LoginActivityBack activityBack = (LoginActivityBack) this.target;
                activityBack.dismissLoading();
                int loginType = activityBack.loginType;
                // Login types 7 and 8 do not finish the activity: they report the "code is send"
                // message through the channel config, when one is set, and swap the phone or email
                // login layout for the verification layout.
                if (loginType != 7 && loginType != 8) {
                    ((Bundle) EmptyHolder.EMPTY.target).getBoolean("is_new_user");
                    // Same jump rules as kind 2: launchJumpTarget first, then the configured
                    // component or the profile center, then finish.
                    if (!activityBack.launchJumpTarget()) {
                        if (!ParcelableComponentKey.EMPTY.equals(activityBack.jumpConfig)) {
                            ParcelableComponentKey accountJumpCfg = activityBack.jumpConfig;
                            if (accountJumpCfg != null && accountJumpCfg.componentName != null) {
                                Intent jumpIntent = new Intent();
                                jumpIntent.setComponent(activityBack.jumpConfig.componentName);
                                Bundle jumpExtras = activityBack.jumpConfig.extras;
                                if (jumpExtras != null) {
                                    jumpIntent.putExtras(jumpExtras);
                                }

                                try {
                                    activityBack.startActivity(jumpIntent);
                                } catch (Exception unused) {
                                }
                            } else {
                                int[] scopes = activityBack.profileScopes;
                                Intent profileIntent = new Intent(activityBack, ProfileCenterActivity.class);
                                profileIntent.putExtra("profile_scopes", scopes);
                                CommonUtils2.startActivitySafely(activityBack, profileIntent);
                            }
                        }
                    }

                    activityBack.finish();
                } else {
                    if (MediaUtils.getHolder().third != null) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(activityBack.getApplicationContext(), -4116, "code is send");
                    }
                    activityBack.phoneEmailLoginLayout.setVisibility(View.GONE);
                    activityBack.phoneEmailVerifyLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Continuation case: logs in debug mode, then resumes the suspended caller with
                // true.
                if (StoryAccountHelper.debug) {
                    Log.d("StoryAccountHelper", "onLoginSuccess");
                }
                ((CancellableContinuation)this.target).resumeWith(Boolean.valueOf(true));
        }
    }

    @Override
    public final void onLoginFailed(int code, String message) {
        switch (this.kind) {
            case 0:
                AccountLoginActivity accountLoginActivity = (AccountLoginActivity) this.target;
                // Clears the dialog as on success but keeps the activity open and shows the
                // register_fail_new toast instead.
                DialogUtils.dismissSafely(accountLoginActivity.loginListener);
                accountLoginActivity.loginListener = null;
                ToastUtils.showToastForDuration(accountLoginActivity, R.string.register_fail_new, 0);
                break;
            case 1:
                ((RegisterCallback)this.target).onLoginFailed(code, message);
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                loginActivity.dismissLoading();
                // Every message goes through the ChannelConfig held in
                // MediaUtils.getHolder().third; with none set, a failure only dismisses the
                // loading UI.
                if (MediaUtils.getHolder().third != null) {
                    // Three cases: -4114 shows the network error text built around the sign label;
                    // -100 shows an authorization error naming the provider; any other code shows
                    // the unknown-error text followed by the code in parentheses, e.g. code 500
                    // appends "(500)".
                    if (code == -4114) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivity.getApplicationContext(), -4116, loginActivity.getString(R.string.common_network_error, loginActivity.getString(R.string.sign)));
                    } else {
                        if (code == -100) {
                            int loginType = loginActivity.loginType;
                            int providerName;
                            // loginType 3 picks R.string.facebook and 14 picks R.string.google;
                            // any other login type leaves 0, so a -100 failure then shows nothing.
                            // The early return ends the method just as break would.
                            if (loginType == 3) {
                                providerName = R.string.facebook;
                            } else {
                                providerName = loginType == 14 ? R.string.google : 0;
                            }

                            if (providerName != 0) {
                                ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivity.getApplicationContext(), -4116, loginActivity.getString(R.string.error_authorization, loginActivity.getString(providerName)));
                                return;
                            }
                        } else {
                            ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivity.getApplicationContext(), -4116, TextUtils.concat(loginActivity.getString(R.string.common_unknown_error, loginActivity.getString(R.string.sign)), "(", String.valueOf(code), ")").toString());
                        }
                    }
                }
                break;
            case 3:
                // Same error handling as kind 2, with the same codes, messages and provider
                // choice, applied to LoginActivityBack.
                LoginActivityBack loginActivityBack = (LoginActivityBack) this.target;
                loginActivityBack.dismissLoading();
                if (MediaUtils.getHolder().third != null) {
                    if (code == -4114) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivityBack.getApplicationContext(), -4116, loginActivityBack.getString(R.string.common_network_error, loginActivityBack.getString(R.string.sign)));
                    } else {
                        if (code == -100) {
                            int loginType = loginActivityBack.loginType;
                            int providerName;
                            if (loginType == 3) {
                                providerName = R.string.facebook;
                            } else {
                                providerName = loginType == 14 ? R.string.google : 0;
                            }

                            if (providerName != 0) {
                                ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivityBack.getApplicationContext(), -4116, loginActivityBack.getString(R.string.error_authorization, loginActivityBack.getString(providerName)));
                                return;
                            }
                        } else {
                            ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(loginActivityBack.getApplicationContext(), -4116, TextUtils.concat(loginActivityBack.getString(R.string.common_unknown_error, loginActivityBack.getString(R.string.sign)), "(", String.valueOf(code), ")").toString());
                        }
                    }
                }
                break;
            default:
                // Continuation case: resumes the suspended caller with false.
                if (StoryAccountHelper.debug) {
                    Log.d("StoryAccountHelper", "onLoginFailed");
                }
                ((CancellableContinuation)this.target).resumeWith(false);
        }
    }

    @Override
    public final void onPreLogin(int code) {
        switch (this.kind) {
            case 0:
                AccountLoginActivity accountLoginActivity = (AccountLoginActivity) this.target;
                // The dialog is created once and reused while the field stays set; the outcome
                // callbacks clear it.
                if (accountLoginActivity.loginListener == null) {
                    accountLoginActivity.loginListener = new CompoundProgressDialog(accountLoginActivity, R.string.login_dialog_fb_btn);
                }
                DialogUtils.showSafely(accountLoginActivity.loginListener);
                break;
            case 1:
                ((RegisterCallback)this.target).onPreLogin(code);
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Code 14 passes true to showLoading and any other code passes false.
                if (code == 14) {
                    loginActivity.showLoading("", true);
                } else {
                    loginActivity.showLoading("", false);
                }
                break;
            case 3:
                LoginActivityBack loginActivityBack = (LoginActivityBack) this.target;
                if (code == 14) {
                    loginActivityBack.showLoading("", true);
                } else {
                    loginActivityBack.showLoading("", false);
                }
                break;
            default:
                // Continuation case: nothing is shown, only a debug log.
                boolean debug = StoryAccountHelper.debug;
                if (StoryAccountHelper.debug) {
                    Log.d("StoryAccountHelper", "onPreLogin");
                }
        }
    }

    @Override
    public final void onPrePrepare(int code) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the prepare phase; only onPreLogin shows its dialog.
                break;
            case 1:
                ((RegisterCallback)this.target).onPrePrepare(code);
                break;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Kinds 2 and 3 show loading here only for code 14, the same code that passes true
                // in onPreLogin.
                if (code == 14) {
                    loginActivity.showLoading("", true);
                }
                break;
            case 3:
                LoginActivityBack loginActivityBack = (LoginActivityBack) this.target;
                if (code == 14) {
                    loginActivityBack.showLoading("", true);
                }
                break;
            default:
                boolean debug = StoryAccountHelper.debug;
                if (StoryAccountHelper.debug) {
                    Log.d("StoryAccountHelper", "onPrePrepare");
                }
        }
    }

    @Override
    public final void onPrepareFinish() {
        switch (this.kind) {
            // Kind 0 opened nothing during the prepare phase, so there is nothing to close.
            case 0:
                break;
            case 1:
                ((RegisterCallback)this.target).onPrepareFinish();
                break;
            case 2:
                ((LoginActivity)this.target).dismissLoading();
                break;
            case 3:
                ((LoginActivityBack)this.target).dismissLoading();
                break;
            default:
                boolean debug = StoryAccountHelper.debug;
                if (StoryAccountHelper.debug) {
                    Log.d("StoryAccountHelper", "onPrepareFinish");
                }
        }
    }
}
