/*
 * Caption style panel: a font strip, bold, italic and shadow toggles, and a tab pager with text,
 * outline, background, letter-spacing and position pages. Every page gets its own
 * CaptionStylePresenter pointing at the same caption clip. initView builds views and pages,
 * initData starts the async font load, and onListLoaded fills the strip and calls updateCaption,
 * which writes a clip into every presenter and pulls the clip's values into whichever page views
 * exist. Toggle taps write to the clip, then notify the caption editor, the CaptionListener and
 * the edit activity; onDestroyView cancels outstanding loads.
 */
package com.veltatix.myvideo.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimelineCaption;
import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.model.IPresenter;
import com.veltatix.base.view.CustomViewPager;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.NvsObject;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.adapter.NormalCaptionFontAdapter;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceKt;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.Refreshable;
import renvolix.BottomSheetHost;
import kotlinx.coroutines.Job;
import renvolix.CaptionEditor;
import renvolix.CaptionStyleItemClickListener;
import renvolix.CoroutineContextOwner;
import renvolix.CoroutineScopes;
import renvolix.FontDownloader;
import renvolix.ListEventCallback;
import renvolix.ColorUtils;
import renvolix.MediaUtil;
import renvolix.ResourceRepository;
import renvolix.ScopeHolder;
import renvolix.TabPagerAdapter;
import renvolix.TabSelectListener;
import renvolix.TaskHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaptionStyleFragment extends BaseMvpFragment<CaptionStylePresenter> implements BottomSheetHost, View.OnClickListener, ListEventCallback {
    public RecyclerView fontList;
    public TextView boldView;
    public TextView italicsView;
    public TextView shadowView;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public CircleProgressBar loadingBar;
    public TextView errorRetryView;
    public NormalCaptionFontAdapter fontAdapter;
    /**
     * Child pages in the order initView adds them: text, outline, background, letter spacing,
     * position.
     */
    public ArrayList fragments;
    /**
     * Set to -1 by the no-argument constructor; the int constructor leaves it at 0.
     */
    public int tabIndex;
    public Refreshable adEventHandler;

    public ResourceRepository resourceLoader;
    public CaptionBackgroundFragment backgroundFragment;
    public CaptionTextFragment textFragment;
    public CaptionOutlineFragment outlineFragment;
    public CaptionPositionFragment positionFragment;
    public CaptionLetterSpacingFragment letterSpacingFragment;

    /**
     * Cancelled in onDestroyView when set.
     */
    public FontDownloader loadJob;

    public CaptionStyleFragment() {
        tabIndex = -1;
    }

    /** Told when the caption's style changes here, so the editor boxes the caption again. */
    public interface CaptionListener {
        void onCaptionStyleChanged();
    }

    /**
     * Null unless given to the two-argument constructor; notifyStyleChanged checks for that.
     */
    public CaptionListener captionListener;

    /** The style panel of that caption, whose style changes go to the listener. */
    public CaptionStyleFragment(MeicamCaptionClip captionClip, CaptionListener captionListener) {
        // Runs the no-argument constructor so tabIndex starts at -1 here too.
        this();
        this.presenter = new CaptionStylePresenter(captionClip);
        this.captionListener = captionListener;
    }

    private void notifyStyleChanged() {
        if (captionListener != null) {
            captionListener.onCaptionStyleChanged();
        }
    }

    @Override
    public final void initData() {
        // Needs both the bound views and a context; the repository is given this fragment, which
        // implements ListEventCallback.
        if (!isInitView() || getContext() == null) {
            return;
        }
        resourceLoader = new ResourceRepository(getContext(), this);
        resourceLoader.loadResourcesAsync(2, false, false);
    }

    @Override
    public final void initView(View view) {
        fontList = view.findViewById(R.id.rv_font_list);
        boldView = view.findViewById(R.id.tv_font_bold);
        italicsView = view.findViewById(R.id.tv_font_italics);
        shadowView = view.findViewById(R.id.tv_font_shadow);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        loadingBar = view.findViewById(R.id.cp_loading);
        errorRetryView = view.findViewById(R.id.tv_error_retry);
        viewPager.setScanScroll(false);
        // A limit of five covers all five pages, so none is destroyed when off screen and
        // updateCaption can refresh pages that are not showing.
        viewPager.setOffscreenPageLimit(5);

        // Pages and tabs are built only with a presenter; updateCaption later dereferences these
        // page fields whenever this view is initialized.
        if (presenter != null) {
            final String[] tabNames = getResources().getStringArray(R.array.menu_tab_sub_caption);
            // Clears tabs first so a recreated view does not repeat them.
            tabLayout.removeAllTabs();
            for (String tabName : tabNames) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabName);
                tabLayout.addTab(tab);
            }

            fragments = new ArrayList();
            // 每个子页面使用持有当前字幕的独立presenter
            MeicamCaptionClip captionClip = ((CaptionStylePresenter) presenter).captionClip;

            textFragment = new CaptionTextFragment(0);
            textFragment.presenter = new CaptionStylePresenter(captionClip);
            fragments.add(textFragment);
            outlineFragment = new CaptionOutlineFragment(0);
            outlineFragment.presenter = new CaptionStylePresenter(captionClip);
            fragments.add(outlineFragment);
            backgroundFragment = new CaptionBackgroundFragment(0);
            backgroundFragment.presenter = new CaptionStylePresenter(captionClip);
            fragments.add(backgroundFragment);
            letterSpacingFragment = new CaptionLetterSpacingFragment(0);
            // The handler is copied now; reassigning adEventHandler later does not reach these
            // pages.
            letterSpacingFragment.adEventHandler = adEventHandler;
            letterSpacingFragment.presenter = new CaptionStylePresenter(captionClip);
            fragments.add(letterSpacingFragment);
            positionFragment = new CaptionPositionFragment(0);
            positionFragment.adEventHandler = adEventHandler;
            positionFragment.presenter = new CaptionStylePresenter(captionClip);
            fragments.add(positionFragment);
            // Uses the child fragment manager so the pages are nested under this fragment.
            viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager()));
        }

        fontAdapter = new NormalCaptionFontAdapter(getContext());
        fontList.setAdapter(fontAdapter);
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        boldView.setOnClickListener(this);
        italicsView.setOnClickListener(this);
        shadowView.setOnClickListener(this);
        errorRetryView.setOnClickListener(this);
        // Font taps go to a CaptionStyleItemClickListener built around this fragment; tab and page
        // changes likewise get listeners holding this fragment.
        fontAdapter.itemClickListener = new CaptionStyleItemClickListener(this);

        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));


        viewPager.setOnPageChangeListener(new TaskHolder(this));
    }

    @Override
    public final void onLazyLoad() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_caption_style;
    }

    @Override
    public final IPresenter createPresenter() {
        return (CaptionStylePresenter) presenter;
    }

    @Override
    public final void onListLoaded(List data) {
        // Index 0 becomes an empty entry for no font, so every loaded font shifts up by one;
        // updateCaption selects 0 for an empty font family and matches names against this shifted
        // list. Example: fonts [A, B] become [empty, A, B], and a clip with family B selects 2.
        // The list passed in is changed in place, so it must accept add.
        data.add(0, ResourceKt.emptyResource("", ""));
        loadingBar.hide();
        fontAdapter.setNewData(data);
        // Syncs widgets now because the font selection can only be found once the list is in the
        // adapter.
        MeicamCaptionClip currentClip = presenter != null ? ((CaptionStylePresenter) presenter).captionClip : null;
        if(currentClip != null) {
            updateCaption(currentClip);
        }
    }


    /**
     * Makes clip the current caption for this panel and every page, then refreshes each page whose
     * view exists. Presenters are updated even for pages not yet shown so their initView reads the
     * new clip. Opacity is alpha times 100, truncated: alpha 0.5 gives progress 50, and a missing
     * clip, caption or color gives 100. Colors go to each picker as a hex string, or an empty
     * string when the page's clip or caption is null. Passing null clears all presenters and skips
     * the toggle and font refresh.
     */
    public final void updateCaption(MeicamCaptionClip clip) {
        IPresenter presenter = this.presenter;
        if (presenter != null) {
            ((CaptionStylePresenter) presenter).captionClip = clip;
        }
        // Requires initView to have built the pages; before that only this panel's presenter is
        // changed.
        if(isInitView()) {
            ((CaptionStylePresenter) textFragment.presenter).captionClip = clip;
            if(textFragment.isInitView()) {
                float textOpacity;
                NvsCaption textCaption;
                NvsColor textColor;
                if (clip != null && (textCaption = (NvsTimelineCaption) clip.getObject()) != null
                        && (textColor = textCaption.getTextColor()) != null) {
                    textOpacity = textColor.a;
                } else {
                    textOpacity = 1.0F;
                }
                textFragment.opacitySeekBar.setProgress((int) (textOpacity * 100.0F));
                CaptionStylePresenter textPresenter = (CaptionStylePresenter) textFragment.presenter;
                NvsObject textClip = textPresenter.captionClip;
                textFragment.colorView.selectColorByInfo(textClip != null && textClip.getObject() != null
                        ? ColorUtils.toHexString(textPresenter.captionClip.getObject().getTextColor()) : "");
            }

            ((CaptionStylePresenter) outlineFragment.presenter).captionClip = clip;
            if (outlineFragment.isInitView()) {
                //设置描边透明度
                float outlineOpacity;
                NvsCaption outlineCaption;
                NvsColor outlineColor;
                if (clip != null && (outlineCaption = (NvsTimelineCaption) clip.getObject()) != null
                        && (outlineColor = outlineCaption.getOutlineColor()) != null) {
                    outlineOpacity = outlineColor.a;
                } else {
                    outlineOpacity = 1.0F;
                }
                outlineFragment.opacitySeekBar.setProgress((int) (outlineOpacity * 100.0F));
                //设置描边粗细
                MeicamCaptionClip outlineClip = ((CaptionStylePresenter) outlineFragment.presenter).captionClip;
                // Width is shown times ten, so 2.5 gives 25; a null clip shows 50.
                outlineFragment.widthSeekBar.setProgress((int) ((outlineClip == null ? 5.0F : outlineClip.getOutlineWidth()) * 10.0F));
                //设置字幕描边颜色
                CaptionStylePresenter outlinePresenter = (CaptionStylePresenter) outlineFragment.presenter;
                NvsObject outlineObject = outlinePresenter.captionClip;
                outlineFragment.colorView.selectColorByInfo(outlineObject != null && outlineObject.getObject() != null
                        ? ColorUtils.toHexString(outlinePresenter.captionClip.getObject().getOutlineColor()) : "");
            }

            ((CaptionStylePresenter) backgroundFragment.presenter).captionClip = clip;
            if (backgroundFragment.isInitView()) {
                //设置字幕背景透明度
                float backgroundOpacity;
                NvsCaption backgroundCaption;
                NvsColor backgroundColor;
                if (clip != null && (backgroundCaption = (NvsTimelineCaption) clip.getObject()) != null
                        && (backgroundColor = backgroundCaption.getBackgroundColor()) != null) {
                    backgroundOpacity = backgroundColor.a;
                } else {
                    backgroundOpacity = 1.0F;
                }
                backgroundFragment.opacitySeekBar.setProgress((int) (backgroundOpacity * 100.0F));
                //设置背景圆角
                MeicamCaptionClip backgroundClip = ((CaptionStylePresenter) backgroundFragment.presenter).captionClip;
                // The corner value is truncated to int with no scaling; a null clip shows 1.
                backgroundFragment.cornerSeekBar.setProgress((int) (backgroundClip != null ? backgroundClip.getBackgroundAngle() : 1.0F));
                //设置字幕背景颜色
                CaptionStylePresenter backgroundPresenter = (CaptionStylePresenter) backgroundFragment.presenter;
                NvsObject backgroundObject = backgroundPresenter.captionClip;
                backgroundFragment.colorView.selectColorByInfo(backgroundObject != null && backgroundObject.getObject() != null
                        ? ColorUtils.toHexString(backgroundPresenter.captionClip.getObject().getBackgroundColor()) : "");
            }

            ((CaptionStylePresenter) letterSpacingFragment.presenter).captionClip = clip;
            if (letterSpacingFragment.letterSpacingAdapter != null) {  //字间隔adapter
                // 100 is the value selected when there is no clip or caption.
                float letterSpacing = 100.0F;
                if (clip != null) {
                    NvsCaption caption = (NvsTimelineCaption) clip.getObject();
                    if (caption != null) {
                        letterSpacing = caption.getLetterSpacing();
                    }
                }
                letterSpacingFragment.letterSpacingAdapter.selectByValue(letterSpacing);
            }
            if (letterSpacingFragment.letterSpacingAdapter != null) {  //行间隔adapter
                NvsObject spacingClip = ((CaptionStylePresenter) letterSpacingFragment.presenter).captionClip;
                // Line spacing falls back to 0 the same way.
                float lineSpacing = 0.0F;
                if (spacingClip != null) {
                    NvsCaption caption = (NvsTimelineCaption) spacingClip.getObject();
                    if (caption != null) {
                        lineSpacing = caption.getLineSpacing();
                    }
                }
                letterSpacingFragment.lineSpacingAdapter.selectByValue(lineSpacing);
            }

            ((CaptionStylePresenter) positionFragment.presenter).captionClip = clip;

            // Skipped for a null clip; boldView being non-null stands for the header views being
            // bound.
            if (fontAdapter != null && boldView != null && clip != null) {
                boldView.setSelected(clip.isBold());
                italicsView.setSelected(clip.isItalic());
                shadowView.setSelected(clip.isShadow());

                List<Resource> fontInfoList = fontAdapter.getData();

                String fontFamily = clip.getFontFamily();
                // A null or empty family selects the empty entry at index 0 added in onListLoaded.
                if (TextUtils.isEmpty(fontFamily)) {
                    fontAdapter.setSelectedPosition(0);
                } else {
                    // The first name match wins and is scrolled into view; no match leaves the
                    // previous selection as it was.
                    for (int i = 0; i < fontInfoList.size(); i++) {
                        if (fontFamily.equals(fontInfoList.get(i).getName())) {
                            fontAdapter.setSelectedPosition(i);
                            fontList.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onClear() {
        // A load is starting: show the spinner and hide the retry text.
        loadingBar.show();
        errorRetryView.setVisibility(View.GONE);
    }

    /**
     * Ends the same way as a failure, with the spinner hidden and the retry text shown;
     * onListLoaded only hides the spinner.
     */
    @Override
    public final void onLoadComplete() {
        loadingBar.hide();
        errorRetryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRetry() {
        loadingBar.hide();
        errorRetryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        loadingBar.hide();
        errorRetryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemsUpdated(ArrayList value) {

    }

    /**
     * Does nothing without a presenter. Each toggle flips its view first and then reads the new
     * state, so a tap on unselected bold writes setBold(true). With no clip the view still flips
     * but nothing is written or notified. With a clip the order is: write the clip,
     * notifyChanged(2) on the editor, the CaptionListener, then the edit activity if the editor
     * holds one.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (presenter == null) {
            return;
        }

        if (id == R.id.tv_font_bold) {
            boldView.setSelected(!boldView.isSelected());
            CaptionStylePresenter stylePresenter = (CaptionStylePresenter) presenter;
            boolean selected = boldView.isSelected();
            CaptionEditor captionEditor = stylePresenter.editor;
            MeicamCaptionClip captionClip = stylePresenter.captionClip;
            if (captionClip != null) {
                captionClip.setBold(selected);
                captionEditor.notifyChanged(2);
                notifyStyleChanged();
                DraftEditActivity activity = (DraftEditActivity) captionEditor.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        } else if (id == R.id.tv_font_italics) {
            italicsView.setSelected(!italicsView.isSelected());
            CaptionStylePresenter stylePresenter = (CaptionStylePresenter) presenter;
            boolean selected = italicsView.isSelected();
            CaptionEditor captionEditor = stylePresenter.editor;
            MeicamCaptionClip captionClip = stylePresenter.captionClip;
            if (captionClip != null) {
                captionClip.setItalic(selected);
                captionEditor.notifyChanged(2);
                notifyStyleChanged();
                DraftEditActivity activity = (DraftEditActivity) captionEditor.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        } else if (id == R.id.tv_font_shadow) {
            shadowView.setSelected(!shadowView.isSelected());
            CaptionStylePresenter stylePresenter = (CaptionStylePresenter) presenter;
            boolean selected = shadowView.isSelected();
            CaptionEditor captionEditor = stylePresenter.editor;
            MeicamCaptionClip captionClip = stylePresenter.captionClip;
            if (captionClip != null) {
                captionClip.setShadow(selected);
                captionEditor.notifyChanged(2);
                notifyStyleChanged();
                DraftEditActivity activity = (DraftEditActivity) captionEditor.activity;
                if (activity != null) {
                    activity.notifyEditRefresh();
                }
            }
        } else if (id == R.id.tv_error_retry) {
            // Retry repeats the load from initData with the same arguments; resourceLoader is set
            // only there.
            resourceLoader.loadResourcesAsync(2, false, false);
        }
    }

    /**
     * After super tears the view down, cancels every Job still in the repository's pendingLoads
     * map and then loadJob, when each exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (resourceLoader != null) {
            for (Map.Entry entry : (Set<Map.Entry>) resourceLoader.pendingLoads.entrySet()) {
                ((Job) entry.getValue()).cancel(null);
            }
        }

        if (loadJob != null) {
            loadJob.cancel();
        }
    }

    /**
     * Skips this(), so tabIndex stays 0 and presenter and captionListener stay null; unless a
     * presenter is assigned before initView, no pages are built.
     */
    public CaptionStyleFragment(int i) {}
}
