package com.veltatix.myvideo.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.veltatix.common.config.ConfigManager;
import com.veltatix.third.pop.BasePopupView;

/** Asks the user to agree to the privacy policy: Agree keeps that, Disagree leaves the screen. */
public class PrivacyPolicyPop extends BasePopupView {

    public PrivacyPolicyPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_confirm;
    }

    @Override
    protected void onCreate(View view) {
        ((TextView) view.findViewById(R.id.tv_pop_message)).setText(R.string.privacy_policy_ask);
        ((TextView) view.findViewById(R.id.tv_pop_confirm)).setText(R.string.privacy_policy_agree);
        ((TextView) view.findViewById(R.id.tv_pop_cancel)).setText(R.string.privacy_policy_disagree);
        view.findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> {
            ConfigManager.getInstance().setPrivacyAgreed(true);
            p();
        });
        view.findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> {
            p();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }
}
