/*
 * Shows the subscription screen, whose content is a single GeneralSubFragment placed in
 * fl_content. initData resets a pair of daily values in MMKV, and handleIntent records the entry
 * page from the intent. initView and handleIntent each add the fragment only when none with its
 * tag exists, so repeated calls never stack a second copy. finish closes the screen with a bottom
 * slide-out animation.
 */
package com.garrilia.story.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.fragment.subscription.GeneralSubFragment;

import renvolix.MmkvStore;

public final class SubscriptionActivity extends BaseActivity {
    public static final boolean debug = AppConfig.DEBUG;
    public static final Companion COMPANION = new Companion();

    public String from;

    @Override
    public final void initData() {
        if (SubscriptionActivity.debug) {
            Log.d("subs_activity", "initData");
        }
        // The stored time defaults to 0, which is never today, so a first run also resets. For
        // example, a time saved yesterday sets both the time and the count back to 0.
        if (!DateUtils.isToday(MmkvStore.getLong("show_detention_dialog_time", 0L))) {
            MmkvStore.putValue(0L, "show_detention_dialog_time");
            MmkvStore.putValue(0, "show_detention_dialog_count");
        }
    }

    @Override
    public final void handleIntent(Intent intent, boolean init) {
        this.from = intent.getStringExtra("from");
        intent.getStringExtra("id");
        intent.getIntExtra("flag", -1);
        if (SubscriptionActivity.debug) {
            Log.d("subs_activity", "parseIntent init:" + init + ",from:" + this.from);
        }
        // Only calls with init false add the fragment here; with init true nothing is added in
        // this method.
        if (!init) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager.findFragmentByTag("GeneralSubFragment") == null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_content, new GeneralSubFragment(), "GeneralSubFragment")
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void initView() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentByTag("GeneralSubFragment") == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, new GeneralSubFragment(), "GeneralSubFragment")
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_subscription;
    }


    @Override
    public final void setupImmersionBar() {
        super.setupImmersionBar();
        // These bar colors are applied after super's setup has run.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.theme_black).autoDarkModeEnable(true).init();
    }

    @Override
    public final void finish() {
        super.finish();
        // The enter animation is 0 and the bottom slide-out plays as this screen closes.
        overridePendingTransition(0, R.anim.activity_translation_bottom_out);
    }

    /**
     * Opens this screen for a result (the editor's and the story maker's calls; its copy
     * defPackage.SubscriptionActivity held this), with the extras that
     * ServiceDispatcher.startSubscriptionForResult gives it.
     */
    public static final class Companion {
        public final void start(android.app.Activity activity, String fromPage, String entrySource, int requestCode) {
            Intent intent = new Intent(activity, SubscriptionActivity.class);
            intent.putExtra("from", fromPage);
            intent.putExtra("", entrySource);
            // The result returns to the caller's onActivityResult under this requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
