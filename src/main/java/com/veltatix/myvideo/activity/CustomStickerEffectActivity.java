package com.veltatix.myvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.adapter.CommonFragmentAdapter;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.utils.FileUtils;
import com.veltatix.base.utils.ImageLoader;
import com.veltatix.base.view.CustomTitleBar;
import com.veltatix.engine.entity.ClipItem;
import com.veltatix.myvideo.activity.iview.ListCallback;
import com.veltatix.myvideo.activity.presenter.CustomStickerPresenter;
import com.veltatix.myvideo.fragment.CustomStickerEffectFragment;
import com.veltatix.myvideo.fragment.SingleClipFragment;
import com.veltatix.third.tablayout.SlidingTabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 动图添加特效页面
 */
public class CustomStickerEffectActivity extends BaseMvpActivity<CustomStickerPresenter>
        implements ListCallback {
    //裁切后的图片显示控件
    private ImageView stickerImage;

    private ArrayList<Fragment> fragments;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SingleClipFragment clipFragment;
    private FrameLayout fragmentContainer;

    //保存路径
    private String stickerPath;
    private ImageView confirmButton;
    //是否确认
    private boolean confirmed;
    private CustomTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_animate_sticker_effect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            stickerPath = intent.getStringExtra(StringDecoder.decode(""));
        }
        presenter.initTimeline();
    }

    @Override
    public void onListLoaded(List<ClipItem> list) {
        //不用实现
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        fragmentContainer = findViewById(R.id.fl_fragment_container);
        stickerImage = findViewById(R.id.iv_sticker);
        confirmButton = findViewById(R.id.iv_confirm);
        tabLayout = findViewById(R.id.tl_cover_indicator);
        viewPager = findViewById(R.id.vp_filter_viewpager);

        titleBar.setTextCenter(R.string.customStickerselecteffect);

        if (!TextUtils.isEmpty(stickerPath)) {
            int maxap = getResources().getDimensionPixelOffset(R.dimen.dp_px_192);
            int maxl = getResources().getDimensionPixelOffset(R.dimen.dp_px_782);
            presenter.resizeImageView(maxap, maxl, stickerPath,
            		stickerImage);
            ImageLoader.loadImage(this, stickerPath, stickerImage);
        }
        setupTabsAndFragments();
        bindListeners();
    }

    private void setupTabsAndFragments() {
        fragments = new ArrayList<>(2);

        fragments.add(new CustomStickerEffectFragment().setListener(new CustomStickerEffectFragment.OnEffectSelectListener() {
            @Override
            public void onEffectSelected(String effectName) {
                if (stickerImage.getVisibility() != View.GONE) {
                    stickerImage.setVisibility(View.GONE);
                }
                if (fragmentContainer.getVisibility() != View.VISIBLE) {
                    fragmentContainer.setVisibility(View.VISIBLE);
                }
                presenter.applyEffect(effectName, stickerPath);
                clipFragment.setRange(0, presenter.getTimeline().getDuration());
            }
        }));
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        List<String> titles = new ArrayList<>(2);
        titles.add(getResources().getString(R.string.fragment_menu_table_sticker_effect));
        tabLayout.setViewPager(viewPager, titles);

        clipFragment = new SingleClipFragment();
        clipFragment.setTimeline(presenter.getTimeline());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_container, clipFragment)
                .show(clipFragment)
                .commit();
        //设置videoFragment预览区域的宽、高等相关数据
        post(new Runnable() {
            @Override
            public void run() {
                clipFragment.setPreviewSize(titleBar.getLayoutParams().height, getResources().getDimensionPixelOffset(R.dimen.dp_px_782));
                clipFragment.seekTimeline(1000000L, 0);
            }
        });
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButton.setClickable(false);
                confirmed = presenter.saveSticker(stickerPath);
                finish();
            }
        });

        clipFragment.setOnTimelineReadyListener(new SingleClipFragment.OnTimelineReadyListener() {
            @Override
            protected void onTimelineReady(NvsTimeline timeline) {
                clipFragment.seekTimeline(1000000L, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!confirmed) {
            FileUtils.deleteFile(stickerPath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        confirmButton.setClickable(true);
    }
}
