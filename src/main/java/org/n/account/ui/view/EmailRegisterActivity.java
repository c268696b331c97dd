/*
 * Email sign-up and sign-in screen whose continue button acts according to the step field. At step
 * 0 it validates an email and password and starts registration through a login handler for account
 * type 7. At step 1 it sends the entered code to that same handler. At step 2, reached from the
 * "login already" label, it builds and runs a "user/login" request itself from the handler's
 * context and account type. Each path passes an EmailRegisterCallback numbered after its step, and
 * a handler creation error is shown as a toast.
 */
package org.n.account.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garrilia.story.android.R;

import renvolix.AbstractTrackEvent;
import renvolix.AccountParser;
import renvolix.CommonUtils2;
import renvolix.CommonUtils6;
import renvolix.TokenResponseHandler;
import renvolix.ContextProvider;
import renvolix.FeatureManager;
import renvolix.InstanceCreator;
import renvolix.LoginTask;
import renvolix.EmailLoginResponse;
import renvolix.EmailRegisterCallback;
import renvolix.GlobalProperties;
import renvolix.HttpRequest;
import renvolix.LoadException2;
import renvolix.NetworkComponent;
import renvolix.ResourceHelper;
import renvolix.EmptyHolder;

import org.n.account.core.ui.BaseActivity;

public class EmailRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every login handler here is created for account type 7.
     */
    public final int accountType = 7;
    public AbstractTrackEvent authService;
    public TextView loginAlreadyView;
    public TextView titleView;
    public EditText passwordInput;
    public View codeLayout;
    public View emailLayout;
    public EditText codeInput;
    /**
     * 0 is the sign-up form, 1 the code entry and 2 sign-in; back and the login label change it
     * here.
     */
    public int step;

    public TextView codeEmailView;
    public TextView loginTipsView;
    public EditText emailInput;

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_email);

        this.titleView = findViewById(R.id.title_tv);
        this.emailLayout = findViewById(R.id.email_layout);
        this.codeLayout = findViewById(R.id.email_code_layout);
        Button loginButton = findViewById(R.id.btn_continue);
        loginButton.setOnClickListener(this);

        this.emailInput = findViewById(R.id.login_ed_email);
        this.passwordInput = findViewById(R.id.login_ed_password);
        this.codeInput = findViewById(R.id.login_ed_code);
        this.codeEmailView = findViewById(R.id.code_email);
        findViewById(R.id.back_tv).setOnClickListener(this);
        this.loginAlreadyView = findViewById(R.id.login_already);
        this.loginAlreadyView.setOnClickListener(this);

        this.loginTipsView = findViewById(R.id.login_with_email_tips);
    }

    @Override
    public final void onBackPressed() {
        // Works like the back label: step 1 returns to the sign-up form, while steps 0 and 2 close
        // the screen.
        if (step == 1) {
            step = 0;
            emailLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            loginAlreadyView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.sign_up_with_email);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        String email;
        String password;
        String code;
        int id = view.getId();
        if (id == R.id.btn_continue) {
            int step = this.step;
            int accountType = this.accountType;
            if (step == 0) {
                // 注册
                email = this.emailInput.getText().toString();
                password = this.passwordInput.getText().toString();
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    showToast(R.string.login_e_p_is_null);
                    return;
                } else {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        showToast(R.string.login_email_illegal);
                        return;
                    } else if (password.length() < 6) {
                        showToast(R.string.login_password_illegal);
                        return;
                    }
                }

                Bundle info = CommonUtils6.bundleOfPairs(
                        "user_name", email,
                        "password", password
                );
                // If creation throws, the error is shown and nothing is sent.
                try {
                    this.authService = AbstractTrackEvent.createLoginHandler(this,accountType);
                } catch (LoadException2 e) {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null handler leaves the click with no request and no message.
                if (this.authService != null) {
                    this.authService.startLogin(
                            info,
                            new EmailRegisterCallback(this,0)
                    );
                }
            } else {
                if (step == 1) {
                    // Step 1 reuses the handler created at step 0, and a code shorter than 6
                    // characters is rejected before sending.
                    code = this.codeInput.getText().toString();
                    if (TextUtils.isEmpty(code)){
                        showToast(R.string.login_code_is_null);
                        return;
                    }else if (code.length() < 6){
                        showToast(R.string.login_code_illegal);
                        return;
                    }
                    this.authService.verifyCode(code,new EmailRegisterCallback(this,1));
                } else if (step == 2) {
                    // 邮箱登录
                    email = this.emailInput.getText().toString();
                    password = this.passwordInput.getText().toString();
                    // Unlike step 0, empty input here returns without a message, and no email
                    // format or length check runs.
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                        return;
                    }

                    Bundle info = CommonUtils6.bundleOfPairs(
                            "user_name", email,
                            "password", password
                    );
                    try {
                        this.authService = AbstractTrackEvent.createLoginHandler(this,accountType);
                    } catch (LoadException2 e) {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AbstractTrackEvent service = this.authService;
                    if (service != null) {
                        // The handler is cast to LoginTask, and its host must be a
                        // ContextProvider. Login builds its own request rather than calling
                        // register.
                        AbstractTrackEvent handler = (LoginTask) service;
                        EmailRegisterCallback callback = new EmailRegisterCallback(this,2);
                        String userName = info.getString("user_name");
                        String userPassword = info.getString("password");
                        // The handler's payload supplies the Context used for the host, the
                        // network component and the parsers.
                        Context context = ((ContextProvider) handler.payload).getContext();
                        int handlerAccountType = handler.type;
                        EmailLoginResponse responseHandler = new EmailLoginResponse((LoginTask) handler, callback, true);
                        HttpRequest request = new NetworkComponent(context).newRequest();
                        // The path is appended to the configured host with nothing in between.
                        request.url = GlobalProperties.getInstance(context).getHost() + "user/login";
                        request.method = 17;
                        // cr is sent as a param and kept as the client_cer before the request
                        // runs.
                        String cr = CommonUtils2.randomString();
                        InstanceCreator params = new InstanceCreator(10);
                        params.put("account_type", String.valueOf(handlerAccountType));
                        params.put("cr", cr);
                        params.put("email", userName);
                        params.put("password", userPassword);
                        EmptyHolder.EMPTY.putClientCer(cr);
                        // Common params are added after the four login fields and before the body
                        // is built.
                        FeatureManager.addCommonParams(context, params);
                        request.body = params.build();
                        request.callback = responseHandler;
                        // The parser carries the same account type, and a TokenResponseHandler on
                        // the application context is added as a converter before the request runs.
                        AccountParser parser = new AccountParser(context);
                        parser.loginType = handlerAccountType;
                        request.resolver = parser;
                        TokenResponseHandler holder = new TokenResponseHandler(context.getApplicationContext());
                        request.addConverter(holder);
                        ((NetworkComponent) request.owner).execute();
                    }
                }
            }
        } else if (id == R.id.back_tv) {
            // Mirrors onBackPressed so the on-screen back label and the system back key behave the
            // same.
            if (this.step == 1) {
                this.step = 0;
                this.emailLayout.setVisibility(View.VISIBLE);
                this.codeLayout.setVisibility(View.GONE);
                this.loginAlreadyView.setVisibility(View.VISIBLE);
                this.titleView.setText(R.string.sign_up_with_email);
            } else {
                finish();
            }
        } else if (id == R.id.login_already) {
            // Sign-in reuses the email and password fields; INVISIBLE hides the tips but keeps
            // their space, unlike GONE.
            this.step = 2;
            this.titleView.setText(R.string.login_by_email);
            this.loginAlreadyView.setVisibility(View.GONE);
            this.loginTipsView.setVisibility(View.INVISIBLE);
        }
    }
}
