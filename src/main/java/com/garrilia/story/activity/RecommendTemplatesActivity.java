/*
 * Hosts a RecommendStoryFragment in a plain container and hands it back presses and new intents.
 */
package com.garrilia.story.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.story_detail.RecommendStoryFragment;

public final class RecommendTemplatesActivity extends BaseActivity {

    public static final int DEFAULT_TYPE;
    public RecommendStoryFragment storyFragment;

    @Override
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        // Kept in a field so that the back and new-intent handlers can reach the same instance.
        storyFragment = new RecommendStoryFragment();
        setContentView(R.layout.activity_tempalte_list);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFlContainer, storyFragment,
                        "RecommendStoryFragment"
                )
                .commit();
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
    public final void onBackPressed() {
        // super is not called, so back only asks the fragment to refresh its adapter layout and
        // the activity does not finish here.
        storyFragment.refreshAdapterLayout();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first means getIntent returns the new one when the fragment
        // reloads its data.
        setIntent(intent);
        storyFragment.loadData();
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
