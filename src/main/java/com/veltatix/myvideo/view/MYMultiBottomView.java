package com.veltatix.myvideo.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.utils.KeyboardUtils;
import com.veltatix.base.view.CustomViewPager;
import androidx.viewpager.widget.ViewPager;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.bean.PackagedEffectResource;
import com.veltatix.myvideo.fragment.EffectParentFragment;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.fragment.StickerNewFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.TransitionParentFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Resource;

import org.greenrobot.eventbus.EventBus;

import renvolix.TransitionSelectionHandler;
import renvolix.Analytics;
import renvolix.CurrentTypeStore;
import renvolix.FilterHelper;
import renvolix.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MYMultiBottomView extends LinearLayout {
    private static final String prefKey = StringDecoder.decode("");
    private ViewStateListener viewStateListener;
    public interface ViewStateListener {
        void onShown(int type);
        void onHidden(int type);
    }
    public int currentType = 0;
    private ImageView backButton;
    private CustomViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private LinearLayout topMenu;
    private FrameLayout confirmContainer;
    private ImageView confirmButton, deleteButton;
    public ArrayList<Fragment> fragments;
    private EditText captionInput;
    private TextView contentText;
    private View menuContainer;
    private View menuDivider;
    public MultiBottomEventListener multiBottomEventListener;
    private FragmentPagerAdapter pagerAdapter;

    public MYMultiBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYMultiBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    private void setupViewPager(int tabIndex, boolean canScroll) {
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public Fragment getItem(int index) {
                    if (index >= 0 && index < getCount()) {
                        return fragments.get(index);
                    }
                    return null;
                }
            };
        }
        viewPager.setScanScroll(canScroll);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(tabIndex);

        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void removeFragment(Fragment fragment) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyVisibility(boolean hasKeyboard, boolean hasConfirm) {
        if (!hasKeyboard) {
            if (hasConfirm) {
                confirmContainer.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
                int topH = ScreenUtils.dpToPx(200);
                int viewPagerH = topH - ScreenUtils.dpToPx(44);
                setMenuHeights(topH, viewPagerH);
            } else {
                confirmContainer.setVisibility(GONE);
                backButton.setVisibility(VISIBLE);
                int topH = ScreenUtils.dpToPx(261);
                int viewPagerH = topH - ScreenUtils.dpToPx(44);
                setMenuHeights(topH, viewPagerH);
            }
        } else {
            confirmContainer.setVisibility(GONE);
            backButton.setVisibility(VISIBLE);
        }
    }

    private void addTabs(String[] tabArray) {
        tabLayout.removeAllTabs();
        if (tabArray == null) return;
        for (String tabName : tabArray) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab.setText(tabName));
        }
    }

    private void showFragments(String[] tabs, List<Fragment> fragments, int tabIndex, boolean canScroll) {
        this.fragments.addAll(fragments);
        addTabs(tabs);
        setupViewPager(tabIndex, canScroll);
        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_enter_250));
        setVisibility(VISIBLE);
        if (viewStateListener != null)
            viewStateListener.onShown(currentType);
    }

    private void setMenuHeights(int topMenuHeight, int viewPagerHeight) {
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topMenu.getLayoutParams();
        topParams.height = topMenuHeight;
        topMenu.setLayoutParams(topParams);

        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        viewPagerParams.height = viewPagerHeight;
        viewPager.setLayoutParams(viewPagerParams);
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_bottom_view, this);
        backButton = view.findViewById(R.id.btn_back);
        tabLayout = view.findViewById(R.id.tl);
        viewPager = view.findViewById(R.id.viewPager);
        deleteButton = view.findViewById(R.id.iv_delete);
        confirmContainer = view.findViewById(R.id.fl_bottom_confirm);
        confirmButton = view.findViewById(R.id.iv_bottom_confirm);
        captionInput = view.findViewById(R.id.et_caption_input);
        topMenu = view.findViewById(R.id.ll_top_menu);
        contentText = view.findViewById(R.id.tv_content);
        menuContainer = view.findViewById(R.id.rl_menu_container);
        menuDivider = view.findViewById(R.id.menu_divide);
        fragments = new ArrayList<>();
    }

    private void initListeners() {
        //防止item点击的事件穿透到fragment
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return v.getId() == getId();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                contentText.setText(tab.getText());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (multiBottomEventListener != null) {
                            multiBottomEventListener.onFragmentSelected(getSelectedFragment(), currentType);
                        }
                    }
                });
                //点击标签时，如果键盘已弹起就隐藏
                if (tab.getPosition() > 0) {
                    KeyboardUtils.hideKeyboard(captionInput);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //阻止点击穿透隐藏键盘
        menuContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(captionInput);
            }
        });
        //滑动时，标签切换，哪一个页面显示
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiBottomEventListener != null)
                    multiBottomEventListener.onConfirm(currentType);
                hide();
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiBottomEventListener != null)
                    multiBottomEventListener.onConfirm(currentType);
                hide();
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiBottomEventListener != null)
                    multiBottomEventListener.onDelete(currentType);
            }
        });

        captionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isShowing() && multiBottomEventListener != null) {
                    if (s != null) {
                        multiBottomEventListener.onTextChanged2(s.toString());
                    }
                }
            }
        });

    }

    /** Rebuilds the pages of the shown panel from its fragment list. */
    public void refresh() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public Fragment getFragment(int index) {
        if (index < 0 || index >= fragments.size()) {
            return null;
        }
        if (pagerAdapter == null) {
            return fragments.get(index);
        }
        return pagerAdapter.getItem(index);
    }

    public void hide() {
        //只有在showing的时候才hide
        if (!isShowing()) {
            return;
        }
        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_exit_250));
        setVisibility(GONE);
        if (captionInput != null) {
            captionInput.setText("");
            KeyboardUtils.hideKeyboard(captionInput);
        }
        while (fragments.size() > 0) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof FilterParentFragment) {
                FilterParentFragment filterParentFragment = (FilterParentFragment) fragment;
                filterParentFragment.clearFragments();
            }
            removeFragment(fragment);
            fragments.remove(0);
        }
        viewPager.setAdapter(null);
        if (viewStateListener != null) {
            viewStateListener.onHidden(currentType);
        }
    }

    public void showStickerFragment(int trackIndex, int clipIndex) {
        List<Fragment> stickerFragments = new ArrayList<>();
        final StickerNewFragment newFragment = new StickerNewFragment(trackIndex, clipIndex);
        // The panel's confirm button (ClickDispatcher 2) reports onConfirm(currentType) and hides this view.
        newFragment.panelView = new BottomViewHolder(this);
        stickerFragments.add(newFragment);
        show(null, stickerFragments, 0, 2);
    }

    public void showTransitionFragment(int leftIndex, int rightIndex, TransitionSelectionHandler listener) {
        List<Fragment> fragments = new ArrayList<>();
        TransitionParentFragment transitionParentFragment = new TransitionParentFragment(leftIndex, rightIndex, listener);
        // The panel's action button (ClickDispatcher 12) reports onConfirm(currentType) and hides this view.
        transitionParentFragment.panelView = new BottomViewHolder(this);
        fragments.add(transitionParentFragment);
        show(null, fragments, 0, 5);
    }

    public void showEffectFragment(MeicamTimelineVideoFxClip effectClip) {
        List<Fragment> fragmentList = new ArrayList<>();
        EffectParentFragment effectParentFragment = new EffectParentFragment(effectClip);
        effectParentFragment.setListener(new EffectParentFragment.EffectListener() {
            @Override
            public void onConfirm() {
                if (multiBottomEventListener != null) {
                    multiBottomEventListener.onConfirm(currentType);
                }
                hide();
            }

            @Override
            public void onTabSelected(Fragment fragment) {
                if (multiBottomEventListener != null) {
                    multiBottomEventListener.onFragmentSelected(fragment, currentType);
                }
            }

            @Override
            public void onDelete() {
                if (multiBottomEventListener != null) {
                    multiBottomEventListener.onDelete(currentType);
                }
            }
        });
        fragmentList.add(effectParentFragment);
        show(null, fragmentList, 0, 7);
    }

    public void showFilterFragment(MeicamVideoClip videoClip) {
        List<Fragment> fragments = new ArrayList<>();
        String path = FilterHelper.getFilterDesc(videoClip);
        FilterParentFragment filterParentFragment = new FilterParentFragment(path, FilterHelper.getFilterIntensity(videoClip), true);
        filterParentFragment.panelView = new BottomViewHolder(this);
        // The filter pages report the strength slider (onTabChanged) and the picked filter.
        filterParentFragment.listener = new FilterParentFragment.FilterSelectListener() {
            @Override
            public void onTabChanged(int intensity, boolean isFromUser) {
                if (!isFromUser) {
                    return;
                }
                Analytics analytics = new Analytics();
                int eventCode = videoClip != null ? 1034 : 1035;
                float realIntensity = (float) intensity / 100f;
                analytics.setFloatValue(realIntensity);
                analytics.setType(eventCode);
                EventBus.getDefault().post(analytics);
            }

            @Override
            public void onFilterSelected(Resource resource) {
                if (resource == null) return;
                PackagedEffectResource packagedEffectResource = new PackagedEffectResource();
                if (StringDecoder.decode("").equals(resource.getName())) {
                    if (videoClip != null) {
                        Analytics.postItem(packagedEffectResource, 1046);
                    } else {
                        Analytics.postItem(packagedEffectResource, 1047);
                    }
                } else {
                    packagedEffectResource.setName(resource.getName());
                    packagedEffectResource.setType(2);
                    packagedEffectResource.setEffectMode(BaseInfo.EFFECT_MODE_CUSTOM);
                    packagedEffectResource.setEffectId(resource.getName());
                    packagedEffectResource.setResource(resource);
                    Analytics.postItem(packagedEffectResource, 1023);
                }
            }
        };
        fragments.add(filterParentFragment);
        show(null, fragments, 0, 8);
    }

    public void show(String[] tabs, List<Fragment> fragments, int tabIndex, int type) {
        showInternal(tabs, fragments, tabIndex, type, false, false, false);
    }

    public void showWithKeyboard(String[] tabs, List<Fragment> fragments, int tabIndex, int type, String editText, int keyboardHeight) {
        if (keyboardHeight > 0) {
            setKeyboardHeight(keyboardHeight);
        }
        if (!TextUtils.isEmpty(editText)) {
            captionInput.setText(editText);
            captionInput.setSelection(captionInput.getText().length());
        }
        showInternal(tabs, fragments, tabIndex, type, true, false, false);
    }

    public void showEditable(String[] tabs, List<Fragment> fragments, int tabIndex, int type, boolean hasDelete) {
        showInternal(tabs, fragments, tabIndex, type, false, false, hasDelete);
    }

    /**
     * @param hasKeyboard 是否带键盘
     * @param hasConfirm  是否带确认按钮
     * @param hasDelete   是否有删除按钮
     */
    public void showInternal(String[] tabs, List<Fragment> fragments, int tabIndex, int type, boolean hasKeyboard, boolean hasConfirm, boolean hasDelete) {
        applyVisibility(hasKeyboard, hasConfirm);
        captionInput.setVisibility(hasKeyboard ? VISIBLE : GONE);
        if (hasKeyboard) {
            KeyboardUtils.showKeyboardForView(captionInput, 1);
        }
        if (hasDelete) {
            deleteButton.setVisibility(VISIBLE);
        } else {
            deleteButton.setVisibility(GONE);
        }
        boolean canScroll;
        if (type == 2 || type == 7 || type == 5 || type == 8) {
            menuContainer.setVisibility(View.GONE);
            menuDivider.setVisibility(View.GONE);
            int topH = ScreenUtils.dpToPx(261);
            if (type == 5 || type == 8) {
                topH = ScreenUtils.dpToPx(190);
            }
            int viewPagerH = topH;
            setMenuHeights(topH, viewPagerH);
            canScroll = false;
        } else {
            menuContainer.setVisibility(View.VISIBLE);
            menuDivider.setVisibility(View.VISIBLE);
            canScroll = true;
        }
        this.currentType = type;
        CurrentTypeStore.INSTANCE.setCurrentType(type);
        showFragments(tabs, fragments, tabIndex, canScroll);
    }

    public void showWithoutBackButton(String[] tabs, List<Fragment> fragments, int tabIndex, int type) {
        showEditable(tabs, fragments, tabIndex, type, false);
        backButton.setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public Fragment getSelectedFragment() {
        return getFragment(viewPager.getCurrentItem());
    }

    public int getType() {
        return currentType;
    }

    public void setEditText(String text) {
        captionInput.setText(text);
        captionInput.setSelection(captionInput.getText().length());
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setKeyboardHeight(int height) {
        int viewPagerHeight = height;
        int topMenuHeight = ScreenUtils.dpToPx(44 + 50) + height;
        setMenuHeights(topMenuHeight, viewPagerHeight);
    }

    public void setMultiBottomEventListener(MultiBottomEventListener multiBottomEventListener) {
        this.multiBottomEventListener = multiBottomEventListener;
    }

    public void setOnViewStateListener(ViewStateListener listener) {
        this.viewStateListener = listener;
    }

    public interface MultiBottomEventListener {
        void onConfirm(int type);

        void onFragmentSelected(Fragment fragment, int type);

        void onDelete(int type);

        void onTextChanged2(String text);
    }
}
