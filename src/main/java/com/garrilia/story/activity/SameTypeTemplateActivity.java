/*
 * Lists templates similar to a given story under a collapsing header that sums up what they share.
 * start packs a search type and the Story into the intent, and handleIntent reads them back.
 * initView picks the header content from the search type: clip counts for 1, duration for 2, and
 * the author's avatar and name otherwise. The header text is copied into the collapsed toolbar,
 * and a SameTypeTempListFragment receives the same type and story to load the list.
 */
package com.garrilia.story.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySameTypeTemplateBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.template_list.SameTypeTempListFragment;

import renvolix.ActionDispatcher;
import renvolix.JavaNetCookies;
import renvolix.FragmentExtensionsKt;
import renvolix.UrlImageLoader;
import kotlin.Lazy;
import renvolix.SameTypeBindingFunction;
import renvolix.SameTypeOffsetListener;
import renvolix.StringUtils3;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SameTypeTemplateActivity extends BaseActivity {
    public static final int DEFAULT_TYPE;
    public final Object bindingLazy
            = FragmentExtensionsKt.lazyViewModel(this, SameTypeBindingFunction.INSTANCE);
    /**
     * Null when the intent has no "story" extra; each header branch then passes null values along
     * instead of reading from it.
     */
    public Story story;
    /**
     * handleIntent sets it to the extra, or to 1 when the extra is missing, so it is never null
     * once handleIntent has run.
     */
    public Integer searchType;

    public static void start(Context context, int type, Story story) {
        Intent intent = new Intent(context, SameTypeTemplateActivity.class);
        intent.putExtra("search_type", type);
        intent.putExtra("story", story);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_same_type_template;
    }

    @Override
    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)
                .navigationBarColor(R.color.theme_black)
                .autoDarkModeEnable(true)
                .init();
        String hp = null;
        // Type 1 takes the last else, type 2 the inner else, and any other value the avatar
        // branch.
        if (searchType == null || searchType != 1) {
            if (searchType == null || searchType != 2) {
                getBinding().avatarView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the icon's space in the layout while the avatar is shown.
                getBinding().iconView.setVisibility(View.INVISIBLE);
                Author aut = story != null ? story.getAut() : null;
                if (aut != null) {
                    hp = aut.getHp();
                }
                // hp stays null when there is no story or author, and the loader is then handed
                // null as the URL.
                UrlImageLoader.load(hp, getBinding().avatarView, null, null, null, 0.0,
                        60);
                getBinding().infoText
                        .setText(story != null && (aut = story.getAut()) != null ? aut.getNm() :
                                null);
            } else {
                getBinding().avatarView.setVisibility(View.GONE);
                getBinding().iconView.setVisibility(View.VISIBLE);
                getBinding().iconView.setImageResource(R.drawable.ic_portrait_duration);
                // getDuration is divided by 1000 and shown with an s suffix, so 15500 becomes
                // "15s"; integer division drops the remainder.
                Object obj = story != null ? Long.valueOf(story.getDuration() / 1000) : null;
                getBinding().infoText
                        .setText(String.format(getResources().getString(
                                R.string.duration_collections), obj + "s"));
            }
        } else {
            getBinding().avatarView.setVisibility(View.GONE);
            getBinding().iconView.setVisibility(View.VISIBLE);
            getBinding().iconView.setImageResource(R.drawable.ic_portrait_clip_count);
            Integer fragmentMax = story != null ? Integer.valueOf(story.getFragmentMax()) : null;
            Integer fragmentMin = story != null ? Integer.valueOf(story.getFragmentMin()) : null;
            // areEqual treats two nulls as equal, so a missing story takes the single-count
            // format. A story with 3 to 3 clips uses clip_count_same with 3, while 2 to 5 uses
            // clip_count_different with 2 and 5.
            if (kotlin.jvm.internal.Intrinsics.areEqual(fragmentMax, fragmentMin)) {
                getBinding().infoText.setText(String.format(
                        getResources().getString(R.string.clip_count_same),
                        story != null ? Integer.valueOf(story.getFragmentMin()) : null));
            } else {
                getBinding().infoText.setText(String.format(
                        getResources().getString(R.string.clip_count_different),
                        story != null ? Integer.valueOf(story.getFragmentMin()) : null,
                        story != null ? Integer.valueOf(story.getFragmentMax()) : null
                ));
            }
        }
        // Runs after every branch, so the collapsed toolbar always shows the same summary as the
        // expanded header.
        getBinding().toolbarInfoText.setText(getBinding().infoText.getText());
        getBinding().appBar.addOnOffsetChangedListener(new SameTypeOffsetListener(this));
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            getBinding().backButton.setScaleX(-1);
        }
        // The top bar is pushed below the status bar by the status bar height; the cast requires a
        // CollapsingToolbarLayout parent.
        ViewGroup.LayoutParams params = getBinding().topBar.getLayoutParams();
        ((CollapsingToolbarLayout.LayoutParams) params).topMargin = JavaNetCookies.getStatusBarHeight();
        // Back goes through the activity's back handling instead of finishing it directly.
        getBinding().backButton.setOnClickListener(v -> onBackPressed());
        SameTypeTempListFragment fragment = new SameTypeTempListFragment();
        fragment.selectedIndex = searchType;
        fragment.story = story;
        // The fragment reports results through an ActionDispatcher built with this activity and
        // the id 9.
        fragment.resultCallback = new ActionDispatcher(this,9);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment, "SameTypeTempListFragment")
                .commit();
    }

    @Override
    public final void handleIntent(@NonNull Intent intent, boolean isLoadData) {
        searchType = intent.getIntExtra("search_type", 1);
        story = intent.getParcelableExtra("story");
    }

    public final ActivitySameTypeTemplateBinding getBinding() {
        return (ActivitySameTypeTemplateBinding) ((Lazy) bindingLazy).getValue();
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
