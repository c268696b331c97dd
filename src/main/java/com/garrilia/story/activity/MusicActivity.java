/*
 * Shows a swipeable pager of media fragments under a tab bar and is started for a result with a
 * starting tab index. handleIntent stores the "index" and "from" extras, and initView reads them.
 * Without "from", it shows the tab bar and pages a MusicNetFragment, a VideoLocalFragment and an
 * AudioLocalFragment in that order. With "from", it shows the single-tab header and one
 * VideoLocalFragment fed the intent's "ancestral" parcelable. Tab highlighting goes through a bit
 * mask in updateTabSelection, and onDestroy stops the loading view before the base teardown.
 */
package com.garrilia.story.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.adapter.FragmentAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityMusicBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.fragment.AudioLocalFragment;
import com.garrilia.story.fragment.MusicNetFragment;
import com.garrilia.story.fragment.VideoLocalFragment;

import renvolix.FragmentExtensionsKt;
import kotlin.Lazy;
import renvolix.MusicBindingFunction;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.TabClickListener;
import com.garrilia.story.widget.DotsLoadingView;

import java.util.ArrayList;
import java.util.List;

public final class MusicActivity extends BaseActivity {

    /**
     * Page chosen when the intent carries no "index" extra; the static initializer sets it to 0.
     */
    public static final int DEFAULT_TAB;

    /**
     * Holds a kotlin Lazy that builds the ActivityMusicBinding; getBinding casts and unwraps it,
     * so the binding is created on the first call and reused afterwards.
     */
    public final Object bindingLazy
            = FragmentExtensionsKt.lazyViewModel(this, MusicBindingFunction.INSTANCE);
    /**
     * Created in initView and stopped in onDestroy, which checks for null because this is the only
     * place it is assigned.
     */
    public DotsLoadingView ticker;
    public int tabIndex;
    public boolean fromSource;

    /**
     * The caller receives the result in its onActivityResult under request code 109; handleIntent
     * reads index back as tabIndex.
     */
    public static void startForResult(Activity activity, int index) {
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, 109);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public final void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.color_0c0c0f)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public final void initView() {
        ticker = new DotsLoadingView(this);
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        if (!fromSource) {
            getBinding().tabContainer.setVisibility(View.VISIBLE);
            getBinding().singleTabContainer.setVisibility(View.GONE);
            Fragment videoFragment = new VideoLocalFragment();
            Fragment audioFragment = new AudioLocalFragment();
            Fragment musicNetFragment = new MusicNetFragment();
            fragments.add(musicNetFragment);
            fragments.add(videoFragment);
            fragments.add(audioFragment);
        } else {
            getBinding().singleTabContainer.setVisibility(View.VISIBLE);
            getBinding().tabContainer.setVisibility(View.GONE);
            // The "ancestral" parcelable from this activity's intent, together with from=true, is
            // forwarded as fragment arguments; if the extra is missing, null is passed on.
            AncestralBean payload = getIntent().getParcelableExtra("ancestral");
            Bundle bundle = new Bundle();
            bundle.putBoolean("from", true);
            bundle.putParcelable("ancestral", payload);
            Fragment musicLocalFragment = new VideoLocalFragment();
            musicLocalFragment.setArguments(bundle);
            fragments.add(musicLocalFragment);
        }
        ViewPager viewPager = getBinding().viewPager;
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), 1);
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(tabIndex, false);
        // Mask 2 shifted by tabIndex sets only the bit tested for that tab, so it starts highlighted.
        updateTabSelection(2 << tabIndex);
        // Each listener gets this activity and a distinct index from 0 to 3, one per clickable
        // view: the three tabs and the action view.
        getBinding().firstTab.setOnClickListener(new TabClickListener(this, 0));
        getBinding().secondTab.setOnClickListener(new TabClickListener(this, 1));
        getBinding().thirdTab.setOnClickListener(new TabClickListener(this, 2));
        getBinding().actionView.setOnClickListener(new TabClickListener(this, 3));
    }

    @Override
    public final void handleIntent(@NonNull Intent intent, boolean isLoadData) {
        tabIndex = intent.getIntExtra("index", DEFAULT_TAB);
        fromSource = intent.getBooleanExtra("from", false);
    }

    // Each bit of the mask marks one tab as selected.
    public final void updateTabSelection(int index) {
        // Bit 2 marks the first tab, 4 the second and 8 the third, and other bits are ignored, so
        // a mask of 6 selects the first two tabs and 1 selects none.
        getBinding().firstTab.setSelected((index & 2) != 0);
        getBinding().secondTab.setSelected((index & 4) != 0);
        getBinding().thirdTab.setSelected((index & 8) != 0);
    }

    public final ActivityMusicBinding getBinding() {
        return (ActivityMusicBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onDestroy() {
        // Clearing running and removing every pending callback and message from the view's handler
        // (the null token matches all) keeps queued work from running after the activity is
        // destroyed.
        if (ticker != null) {
            ticker.running = false;
            Handler handler = ticker.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    static {
        // Reading AppConfig.INSTANCE here makes the JVM initialize AppConfig when this class is
        // initialized.
        AppConfig appConfig = AppConfig.INSTANCE;
        DEFAULT_TAB = 0;
    }
}
