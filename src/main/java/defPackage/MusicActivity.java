/*
 * Shows media sources in a tabbed pager. In normal mode, three fragments fill pages 0 to 2 (net
 * music, local video and local audio) and three tab views switch between them. In extract mode,
 * the tab row is swapped for another row and the pager holds only a VideoLocalFragment built with
 * extract set and a parcelable bean. handleIntent sets the mode and start page that initView then
 * reads. Companion offers a plain start and a start for result. A DotsLoadingView is created in
 * initView, exposed through getLoadingView and released in onDestroy.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.adapter.FragmentAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.AudioLocalFragment;
import com.garrilia.story.fragment.MusicNetFragment;
import com.garrilia.story.fragment.VideoLocalFragment;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.widget.DotsLoadingView;
import com.garrilia.story.widget.NoScrollViewPager;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MusicActivity extends BaseActivity {

    public static final String ENTRY_TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Decides in initView whether the three-page set or the single extract page is built.
     */
    private boolean extractMode;
    private DotsLoadingView loadingView;
    /**
     * Start page index from the intent, 0 by default; initView applies it to the pager without
     * animation.
     */
    private int selectedPage;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the extract flag and the bean into the intent, the bean as a Parcelable; initView
         * reads a parcelable extra only in extract mode.
         */
        public final void start(Context context, boolean isExtract, AncestralBean bean) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, MusicActivity.class);
            intent.putExtra(StringDecoder.decode(""), isExtract);
            intent.putExtra(StringDecoder.decode(""), (Parcelable) bean);
            context.startActivity(intent);
        }

        /**
         * Starts for a result with request code 109, which the caller receives in
         * onActivityResult; the page index goes in as an int extra.
         */
        public final void startForResult(Activity activity, int selectedPageIndex) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intent intent = new Intent(activity, MusicActivity.class);
            intent.putExtra(StringDecoder.decode(""), selectedPageIndex);
            activity.startActivityForResult(intent, 109);
        }

        /**
         * When bit 2 of the mask is set, the page index is replaced by 0; for example, mask 2 with
         * index 5 opens page 0.
         */
        public static void startForResult$default(Companion companion, Activity activity, int selectedPageIndex, int mask, Object marker) {
            companion.startForResult(activity, (mask & 2) != 0 ? 0 : selectedPageIndex);
        }
    }

    /**
     * Net tab: highlights it and jumps the pager to page 0 without smooth scrolling.
     */
    private static final void onNetTabClick(MusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.updateTabSelection(2);
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) this$0.getCachedView(R.id.view_pager_music);
        if (noScrollViewPager != null) {
            noScrollViewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Tabs are bit flags: 2 is net, 4 is local video and 8 is local audio. Each tab is selected
     * when its bit is set, so 2 selects net alone and 6 would select net and video. Tab views that
     * are missing are skipped.
     */
    private final void updateTabSelection(int selectedTab) {
        TextView netTab = (TextView) getCachedView(R.id.tv_music_net);
        if (netTab != null) {
            netTab.setSelected((selectedTab & 2) != 0);
        }
        TextView videoTab = (TextView) getCachedView(R.id.tv_video_local);
        if (videoTab != null) {
            videoTab.setSelected((selectedTab & 4) != 0);
        }
        TextView audioTab = (TextView) getCachedView(R.id.tv_audio_local);
        if (audioTab != null) {
            audioTab.setSelected((selectedTab & 8) != 0);
        }
    }

    /**
     * Local video tab: flag 4, page 1.
     */
    private static final void onLocalVideoClick(MusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.updateTabSelection(4);
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) this$0.getCachedView(R.id.view_pager_music);
        if (noScrollViewPager != null) {
            noScrollViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Local audio tab: flag 8, page 2.
     */
    private static final void onAudioTabClick(MusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.updateTabSelection(8);
        NoScrollViewPager noScrollViewPager = (NoScrollViewPager) this$0.getCachedView(R.id.view_pager_music);
        if (noScrollViewPager != null) {
            noScrollViewPager.setCurrentItem(2, false);
        }
    }

    /**
     * Goes through onBackPressed rather than finish, so the activity's normal back handling
     * applies.
     */
    private static final void onBackClick(MusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.onBackPressed();
    }

    @Override
    public void setupImmersionBar() {
        // Translucent status bar, dark navigation bar color, and automatic dark mode for the bar
        // contents.
        ImmersionBar.with(this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(R.color.color_0c0c0f).autoDarkModeEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    /**
     * View cache: hits come from viewCache, misses go to findViewById, and a null result is
     * returned without being stored.
     */
    public View getCachedView(int resId) {
        Map $this$getOrPut$iv = this.viewCache;
        Integer key$iv = resId;
        Object value$iv = $this$getOrPut$iv.get(key$iv);
        if (value$iv == null) {
            Object answer$iv = findViewById(resId);
            if (answer$iv == null) {
                return null;
            }
            $this$getOrPut$iv.put(key$iv, answer$iv);
            return (android.view.View) answer$iv;
        }
        return (android.view.View) value$iv;
    }

    @Override
    public void handleIntent(Intent intent, boolean fromNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        // When the extras are absent, the page index defaults to 0 and extract mode to false.
        this.selectedPage = intent.getIntExtra(StringDecoder.decode(""), 0);
        this.extractMode = intent.getBooleanExtra(StringDecoder.decode(""), false);
    }

    @Override
    public void initView() {
        Context context = this;
        // Created before the pages, so getLoadingView returns it once initView has run; it is
        // released in onDestroy.
        this.loadingView = new DotsLoadingView(context);
        ArrayList fragments = new ArrayList(2);
        // Normal mode shows the three-tab row (visibility 0) and hides the extract row (visibility
        // 8). The fragment order net, video, audio matches the page indexes that the tab clicks
        // use.
        if (!this.extractMode) {
            ((LinearLayout) getCachedView(R.id.constraint_music_tab)).setVisibility(0);
            ((LinearLayout) getCachedView(R.id.extract_music_tab)).setVisibility(8);
            VideoLocalFragment videoLocalFragment = new VideoLocalFragment();
            MusicNetFragment musicNetFragment = new MusicNetFragment();
            AudioLocalFragment audioLocalFragment = new AudioLocalFragment();
            fragments.add(musicNetFragment);
            fragments.add(videoLocalFragment);
            fragments.add(audioLocalFragment);
        } else {
            ((LinearLayout) getCachedView(R.id.extract_music_tab)).setVisibility(0);
            ((LinearLayout) getCachedView(R.id.constraint_music_tab)).setVisibility(8);
            // Extract mode shows the extract row, hides the tab row and gives the pager one page;
            // the bean is null if the parcelable extra is missing.
            fragments.add(VideoLocalFragment.Companion.newInstance(true, (AncestralBean) getIntent().getParcelableExtra(StringDecoder.decode(""))));
        }
        // The adapter is set only if the pager view exists, and the start page from the intent is
        // applied right after.
        NoScrollViewPager viewPager = (NoScrollViewPager) getCachedView(R.id.view_pager_music);
        if (viewPager != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
            FragmentAdapter adapter = new FragmentAdapter(supportFragmentManager, 1);
            adapter.fragments = fragments;
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(this.selectedPage, false);
        }
        // The net tab is highlighted after setup, independent of selectedPage.
        updateTabSelection(2);
        // Listeners go only on views that were found.
        TextView netTab = (TextView) getCachedView(R.id.tv_music_net);
        if (netTab != null) {
            netTab.setOnClickListener(view -> onNetTabClick(this, view));
        }
        TextView videoTab = (TextView) getCachedView(R.id.tv_video_local);
        if (videoTab != null) {
            videoTab.setOnClickListener(view -> onLocalVideoClick(this, view));
        }
        TextView audioTab = (TextView) getCachedView(R.id.tv_audio_local);
        if (audioTab != null) {
            audioTab.setOnClickListener(view -> onAudioTabClick(this, view));
        }
        ImageView backButton = (ImageView) getCachedView(R.id.iv_music_back);
        if (backButton != null) {
            backButton.setOnClickListener(view -> onBackClick(this, view));
        }
    }

    public final DotsLoadingView getLoadingView() {
        return this.loadingView;
    }

    @Override
    protected void onDestroy() {
        // The loading view is released before the base onDestroy runs.
        DotsLoadingView dotsLoadingView = this.loadingView;
        if (dotsLoadingView != null) {
            dotsLoadingView.release();
        }
        super.onDestroy();
    }
}
