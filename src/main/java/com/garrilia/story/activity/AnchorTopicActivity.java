/*
 * Topic page that reads a topic id and a source tag from the launching intent. It picks the header
 * title and background from the tag and hosts a template list fragment for that topic. initView
 * uses fromSource and topicId, so initPresenters must fill them in first. The title bar is pushed
 * below the translucent status bar by the status bar's height.
 */
package com.garrilia.story.activity;

import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivityAnchorTopicBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.template_list.AnchorTopicTempListFragment;

import renvolix.AnchorTopicBindingFunction;
import renvolix.JavaNetCookies;
import renvolix.FragmentExtensionsKt;
import renvolix.OffsetChangedListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import kotlin.Lazy;

public final class AnchorTopicActivity extends BaseActivity {

    /**
     * The view binding is created on first use through the lazy delegate; getBinding casts and
     * reads it on every call.
     */
    public final Object bindingDelegate = FragmentExtensionsKt.lazyViewModel(this, AnchorTopicBindingFunction.INSTANCE);


    public final ActivityAnchorTopicBinding getBinding() {
        return (ActivityAnchorTopicBinding) ((Lazy) bindingDelegate).getValue();
    }

    public String fromSource;

    public Long topicId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_anchor_topic;
    }

    @Override
    public final void initPresenters() {
        // A missing "id" extra gives -1, which is boxed into the Long, so topicId is never null
        // after this line.
        topicId = getIntent().getLongExtra("id", -1);
        fromSource = getIntent().getStringExtra("from");
    }

    @Override
    public final void initView() {
        //状态栏图标逻辑
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();

        // Mirror the back icon in right-to-left layouts
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            getBinding().ivBack.setScaleX(-1);
        }

        // A null tag skips the switch, since a switch on a null String throws
        // NullPointerException. A missing or unknown tag leaves the title and background set by
        // the layout.
        if (fromSource != null) {
            switch (fromSource) {
                case "anchor_search":
                    getBinding().tvTitle.setText(getString(R.string.title_topic_anchor_search));
                    getBinding().ivTopicBg.setImageResource(R.drawable.bg_anchor_topic_search);
                    break;

                case "anchor_collect":
                    getBinding().tvTitle.setText(getString(R.string.title_topic_anchor_collect));
                    getBinding().ivTopicBg.setImageResource(R.drawable.bg_anchor_topic_collect);
                    break;

                case "anchor_download":
                    getBinding().tvTitle.setText(getString(R.string.title_topic_anchor_download));
                    getBinding().ivTopicBg.setImageResource(R.drawable.bg_anchor_topic_download);
                    break;

                case "anchor_use":
                    getBinding().tvTitle.setText(getString(R.string.title_topic_anchor_use));
                    getBinding().ivTopicBg.setImageResource(R.drawable.bg_anchor_topic_use);
                    break;
            }
        }

        getBinding().appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this, 0));
        // The title bar sits in the collapsing toolbar layout. The top margin moves the title below the translucent status bar.
        ViewGroup.LayoutParams lp = getBinding().titleBar.getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) lp).topMargin = JavaNetCookies.getStatusBarHeight() ;

        getBinding().ivBack.setOnClickListener(v -> finish());

        //Fragment加载
        AnchorTopicTempListFragment fragment = new AnchorTopicTempListFragment();
        // The fragment receives the topic id and the raw source tag, which it stores as its
        // classification.
        fragment.setTopicId(topicId);
        fragment.classification = fromSource;
        // replace swaps out any fragment already in fl_container, and the tag lets it be found
        // later by name.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, "AnchorTopicTempListFragment").commit();

    }


    /**
     * Back finishes this activity directly instead of using the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
