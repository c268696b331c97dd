package com.garrilia.story.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.AreaGuide;
import com.garrilia.story.album.select.BuiltInMediaGuide;
import com.garrilia.story.album.select.RecommendVideoGuide;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.guide.MineTabGuide;
import renvolix.GuideEditorItem;
import com.garrilia.story.helper.PromptScheduler;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.widget.GuideViewBanner;
import com.garrilia.story.widget.GuideViewExport;
import com.garrilia.story.widget.GuideViewReplaceMaterial;
import com.garrilia.story.widget.GuideViewReplaceMusic;
import com.garrilia.story.widget.GuideViewSkip;
import com.garrilia.story.widget.GuideViewTemplateDetail;
import com.garrilia.story.widget.GuideViewWaterFall;
import com.garrilia.story.widget.TemplateGuideProvider;
import renvolix.CommonUtils8;
import renvolix.GuideBuilder;
import renvolix.GuideCallbackAdapter;
import renvolix.GuideController;

import renvolix.AppContext2;
import renvolix.BuildConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.Unit;

import com.garrilia.story.MainActivity;

public final class GuideHelper {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;
    
    public static final boolean isDebug() {
        return DEBUG;
    }
    
    private static boolean guideShown;
    
    @Nullable
    private static GuideController listGuide;
    
    @Nullable
    private static GuideController dialogGuide;
    
    @Nullable
    private static GuideController thumbGuide;
    
    @Nullable
    private static GuideController toolbarGuide;
    
    @Nullable
    private static GuideController tipGuide;
    
    @Nullable
    private static GuideController firstGuide;
    
    public static final boolean isGuideShown() {
        return guideShown;
    }
    
    public static final void setGuideShown(boolean guideShown1) {
        guideShown = guideShown1;
    }
    
    // Shows the export guide over the target view
    @Nullable
    public static final GuideController showViewGuide(@Nullable final View targetView, @Nullable final Activity activity, @Nullable final Function0<Unit> onDismiss) {
        if (activity == null) {
            return null;
        }
        if (targetView == null) {
            return null;
        }
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(0).setOverlayTarget(true).setAutoDismiss(true);
        
        // Create guide view with arrow
        final GuideViewExport guidePage = new GuideViewExport(activity.getResources().getConfiguration()
                .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                guidePage.stopAnimation();
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                targetView.performClick();
            }
            
            @Override
            public void onShown() {
                guidePage.startAnimation();
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
        });
        builder.addComponent(guidePage);
        GuideController guide = builder.build();
        if (guide != null) {
            guide.show(activity);
        }
        return guide;
    }
    
    // Show guide for replacing material
    @Nullable
    public static final GuideController showTargetGuide(@Nullable final View targetView, @Nullable Activity activity, boolean material, @Nullable final Function0<Unit> onDismiss) {
        if (activity == null) {
            return null;
        }
        if (targetView == null) {
            return null;
        }
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(178).setOverlayTarget(true);
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                super.onTargetViewClick(guide);
                targetView.performClick();
            }
            
            @Override
            public void onError() {
                if (GuideHelper.isDebug()) Log.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        });
        if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
        builder.addComponent(new GuideViewReplaceMaterial(
                activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL,
                material));
        GuideController guide = builder.build();
        if (material) {
            guide.show(activity);
        } else {
            guide.show(activity, (ScreenUtils.getScreenWidth() - targetView.getWidth()) / 2);
        }
        return guide;
    }
    
    /***
     * Shows the recommend mask on a media item of the list
     *
     * @param recyclerView The RecyclerView containing the media items
     * @param activity     The current Activity
     * @param onResult     Optional callback invoked when the guide is shown
     */
    @Nullable
    public static final GuideController showRecyclerItemGuide(@Nullable final RecyclerView recyclerView, @Nullable Activity activity, @Nullable final Function0<Unit> onResult) {
        if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return null;
        }
        
        int itemCount;
        RecyclerView.Adapter adapter;
        if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null) {
            itemCount = adapter.getItemCount();
        } else {
            itemCount = 0;
        }
        
        int targetIndex = 4;
        for (int i1 = 0; i1 < itemCount; i1 = i1 + 1) {
            Integer viewType;
            RecyclerView.Adapter itemAdapter;
            if (recyclerView != null && (itemAdapter = recyclerView.getAdapter()) != null) {
                viewType = itemAdapter.getItemViewType(i1);
            } else {
                viewType = null;
            }
            if (viewType != null && viewType.intValue() == 2) {
                
                if (i1 < itemCount - 1) {
                    targetIndex = i1 + 1;
                } else {
                    targetIndex = i1;
                }
                break;
            }
        }
        
        // Get the target view by its index
        View targetView = recyclerView == null ? null : recyclerView.getChildAt(targetIndex);
        if (targetView == null) return null;
        
        if (activity == null) return null;
        
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(0).setOverlayTarget(true).setTouchThrough(true);
        
        builder.setListener(new GuideCallbackAdapter() {
            
            @Override
            public void onShown() {
                if (onResult != null) {
                    onResult.invoke();
                }
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                 true);
            }
            
            @Override
            public void onMaskViewClick(MotionEvent event) {
            }
            
            @Override
            public void onTouchDown(MotionEvent event) {
                if (event != null) {
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              Intrinsics.stringPlus(StringDecoder.decode(""),
                                           event));
                    }
                    final View itemView = StoryUtils2.INSTANCE.findViewAtPoint(event.getX(), event.getY(), recyclerView);
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              Intrinsics.stringPlus(StringDecoder.decode(""),
                                           itemView));
                    }
                    if (itemView != null) {
                        // Issue the long press on thumbnail
                        View previewBtn = itemView.findViewById(R.id.media_thumbnail);
                        if (previewBtn != null) {
                            previewBtn.performLongClick();
                        }
                    }
                }
            }
        });
        // Attach the guide view
        builder.addComponent(new RecommendVideoGuide());
        
        GuideController guide = builder.build();
        guide.show(activity);
        return guide;
    }
    
    public static final GuideController getListGuide() {
        return listGuide;
    }
    
    public static final void setListGuide(GuideController guide) {
        listGuide = guide;
    }
    
    public static final void showToolbarGuide(Activity currentActivity, final View viewById2) {
        if (thumbGuide != null && thumbGuide.isShowing()) {
            return;
        }
        if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) {
            return;
        }
        if (currentActivity == null) return;
        
        if (viewById2 == null) return;
        
        float dpToPx = ScreenUtils.dpToPx(2.0f);
        RectF rectF = new RectF();
        rectF.set(dpToPx, dpToPx, dpToPx, dpToPx);
        
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(viewById2).setCornerRadius(ScreenUtils.dpToPx(12.0F)).setStrokeWidth(2.5F).addHighlight(
                                                                     Color.parseColor(StringDecoder.decode("")),
                                                                     rectF, false).setAlpha(120).setOverlayTarget(true).setAnimated(false);
        
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                toolbarGuide = null;
            }
            
            @Override
            public void onMaskViewClick(MotionEvent event) {
                if (event != null) {
                    final TextView tvHome = viewById2.findViewById(R.id.tv_menu_1);
                    final TextView tvTemplate = viewById2.findViewById(R.id.tv_menu_2);
                    final TextView tvMine = viewById2.findViewById(R.id.tv_menu_3);
                    final TextView tvToolkit = viewById2.findViewById(R.id.tv_menu_4);
                    final Rect rectHome = new Rect();
                    if (tvHome != null) tvHome.getGlobalVisibleRect(rectHome);
                    final Rect rectTemplate = new Rect();
                    if (tvTemplate != null) tvTemplate.getGlobalVisibleRect(rectTemplate);
                    final Rect rectMine = new Rect();
                    if (tvMine != null) tvMine.getGlobalVisibleRect(rectMine);
                    final Rect rectToolkit = new Rect();
                    if (tvToolkit != null) tvToolkit.getGlobalVisibleRect(rectToolkit);
                    if (GuideHelper.isTouchInside(rectHome, event)) {
                        if (tvHome != null) tvHome.performClick();
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                    } else if (GuideHelper.isTouchInside(rectTemplate, event)) {
                        if (tvTemplate != null) tvTemplate.performClick();
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                    } else if (GuideHelper.isTouchInside(rectMine, event)) {
                        if (tvMine != null) tvMine.performClick();
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                    } else if (GuideHelper.isTouchInside(rectToolkit, event)) {
                        if (tvToolkit != null) tvToolkit.performClick();
                        // Track
                        EventLogger.logPairEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    } else {
                        // Track
                        EventLogger.logPairEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                }
            }
            
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
                
            }
        });
        // Attach the guide view
        // The four-function page, as ProfileFragment's popup guide adds it
        builder.addComponent(new GuideEditorItem(1));
        
        GuideController guide = builder.build();
        guide.show(currentActivity);
        toolbarGuide = guide;
    }
    
    public static final void showDialogGuide(final Activity currentActivity, final View viewById2, final Function0<Unit> p2) {
        if (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) return;
        if (!KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false)) return;
        if (listGuide != null && listGuide.isShowing()) {
            return;
        }
        
        if (!AppContext2.isAvailable()) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            return;
        }
        
        if (currentActivity == null) return;
        
        if (viewById2 == null) return;
        
        final ImageView icon = viewById2.findViewById(com.garrilia.story.permission.R.id.img_icon);
        if (icon == null) return;
        
        icon.setImageResource(R.drawable.ic_home_mine);
        
        GuideBuilder builder = new GuideBuilder(4);
        
        float dpToPx = ScreenUtils.dpToPx(1.0f);
        RectF rectF = new RectF();
        rectF.set(dpToPx, dpToPx, dpToPx, dpToPx);
        
        // Create and set up the guide
        builder.setTargetView(icon).setAlpha(120).setStrokeWidth(2.5F).setCornerRadius(ScreenUtils.dpToPx(120.0F)).setOverlayTarget(true).addHighlight(
                                                                              Color.parseColor(StringDecoder.decode("")),
                                                                              rectF, false).setAnimated(false);
        
        builder.setListener(new GuideCallbackAdapter() {
            
            @Override
            public void onDismiss(int index) {
                setDialogGuide(null);
                icon.setImageDrawable(currentActivity.getResources()
                                               .getDrawable(R.drawable.home_tab_mine_icon_selector));
            }
            
            @Override
            public void onMaskViewClick(MotionEvent event) {
                // Forwards a touch inside the target view to the callback
                if (event != null) {
                    final Rect rect = new Rect();
                    viewById2.getGlobalVisibleRect(rect);
                    if (GuideHelper.isTouchInside(rect, event)) {
                        if (p2 != null) {
                            p2.invoke();
                        }
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                    }
                }
            }
            
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
        });
        // Attach the guide view
        final MineTabGuide guideBody = new MineTabGuide();
        builder.addComponent(guideBody);
        // Set the callback
        guideBody.setClickListener(new Function0<Unit>() {
            
            @Override
            public Unit invoke() {
                if (p2 != null) p2.invoke();
                
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
                
                GuideController current = GuideHelper.getDialogGuide();
                if (current != null) {
                    current.dismiss(0);
                }
                return Unit.INSTANCE;
            }
        });
        
        GuideController guide = builder.build();
        guide.show(currentActivity);
        dialogGuide = guide;
    }
    
    public static final void showFirstGuide(final View view, Activity activity) {
        if (Intrinsics.areEqual(KeyValueStore.INSTANCE.getBooleanOrNull(StringDecoder.decode(""))
                , true)) {
            return;
        }
        if (activity == null) return;
        
        if (view == null) return;
        
        float left = -ScreenUtils.dpToPx(5.0F);
        float top = -ScreenUtils.dpToPx(2.0F);
        float bottom = -ScreenUtils.dpToPx(6.0F);
        RectF rectF = new RectF();
        rectF.set(left, top, left, bottom);
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(view).setAlpha(0).setCornerRadius(16).setOverlayTarget(true).addHighlight(
                                               Color.parseColor(StringDecoder.decode("")),
                                               rectF, true).setAnimated(true);
        
        builder.setListener(new GuideCallbackAdapter() {
            
            @Override
            public void onDismiss(int index) {
                if (GuideHelper.isDebug()) {
                    Log.d(StringDecoder.decode(""),
                          StringDecoder.decode(""));
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
                    layoutParams.setMarginEnd(ScreenUtils.dpToPx(5.0F));
                    view.setLayoutParams(layoutParams);
                } else {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
        });
        // Attach the guide view
        builder.addComponent(new AreaGuide(0F, 0, 3, null));
        
        firstGuide = builder.build();
        if (firstGuide != null) {
            firstGuide.show(activity);
        }
    }
    
    public static final void showSelectGuide(final View viewById2, Activity currentActivity, final Function0<Unit> onClick, final Function1<? super MotionEvent, Unit> onTouch, final Function0<Unit> onDismiss) {
        if (Intrinsics.areEqual(KeyValueStore.INSTANCE.getBooleanOrNull(StringDecoder.decode(""))
                , true)) {
            return;
        }
        if (currentActivity == null) return;
        else if (viewById2 == null) return;
        else {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            if (firstGuide != null) {
                firstGuide.dismiss(0);
            }
            float dpOffset = ScreenUtils.dpToPx(6.0f);
            RectF rectF = new RectF();
            rectF.set(dpOffset, dpOffset, dpOffset, dpOffset);
            // Create and set up the guide
            GuideBuilder builder = new GuideBuilder(4);
            builder.setTargetView(viewById2).setAlpha(0).setCornerRadius(ScreenUtils.dpToPx(32.0F)).setOverlayTarget(true).addHighlight(
                                                                                 Color.parseColor(StringDecoder.decode("")),
                                                                                 rectF, true).setAnimated(true);
            
            final AreaGuide area2 = new AreaGuide(
                    14F, R.drawable.ic_new_guide_handle);
            builder.setListener(new GuideCallbackAdapter() {
                @Override
                public void onDismiss(int index) {
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              StringDecoder.decode(""));
                    }
                    firstGuide = null;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    area2.stopAnimation();
                }
                
                @Override
                public void onMaskViewClick(MotionEvent event) {
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              StringDecoder.decode(""));
                    }
                    if (onTouch != null) {
                        onTouch.invoke(event);
                    }
                }
                
                @Override
                public void onTargetViewClick(GuideController guide) {
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              StringDecoder.decode(""));
                    }
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                    
                    viewById2.performClick();
                }
                
                @Override
                public void onShown() {
                    if (GuideHelper.isDebug()) {
                        Log.d(StringDecoder.decode(""),
                              StringDecoder.decode(""));
                    }
                    area2.startAnimation();
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                }
            });
            // Attach the guide view
            builder.addComponent(area2);
            firstGuide = builder.build();
            if (firstGuide != null) {
                firstGuide.show(currentActivity);
            }
        }
    }
    
    /***
     * Shows the template detail tip guide
     *
     * @param viewById   The target view to show the guide over
     * @param activity   The current Activity
     * @param onSkip     Optional callback invoked when the skip button is clicked
     * @param onShow     Optional callback invoked when the guide is shown
     * @param skipStatus Optional callback receiving the dismiss index
     */
    public static final void showTipGuide(final View viewById, Activity activity, final Function0<Unit> onSkip, final Function0<Unit> onShow, final Function1<? super Integer, Unit> skipStatus) {
        if (activity == null) return;
        else if (viewById == null) return;
        else {
            // Create and set up the guide
            GuideBuilder builder = new GuideBuilder(4);
            builder.setTargetView(viewById).setCornerRadius(100).setAlpha(160).setOverlayTarget(true).setAnimated(false);
            final boolean isVip = SettingsStore.INSTANCE.isEmailVerified();
            if (isVip) {
                builder.setOutsideTouchable(false);
            }
            // Create the tip
            final GuideViewTemplateDetail tipView = new GuideViewTemplateDetail();
            builder.setListener(new GuideCallbackAdapter() {
                @Override
                public void onDismiss(int index) {
                    // Hide the guide and save state
                    tipView.stopAnimation();
                    setTipGuide(null);
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                     true);
                    if (skipStatus != null) skipStatus.invoke(index);
                }
                
                @Override
                public void onTargetViewClick(GuideController guide) {
                    viewById.performClick();
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                    
                    guide.dismiss(0);
                }
                
                @Override
                public void onShown() {
                    tipView.startAnimation();
                    if (onShow != null) {
                        onShow.invoke();
                    }
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                }
            });
            builder.addComponent(tipView);
            // Create the skip button
            final GuideViewSkip viewSkip = new GuideViewSkip(70);
            if (isVip) builder.addComponent(viewSkip);
            viewSkip.setClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Track
                    EventLogger.logFullEvent(StringDecoder.decode(""),
                                             null, null, null, null,
                                             null, null, null,
                                             null, null, null, null, null, null, null);
                    if (onSkip != null) {
                        onSkip.invoke();
                    }
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                    GuideController current = GuideHelper.getTipGuide();
                    if (current != null) {
                        current.dismiss(1);
                    }
                    return Unit.INSTANCE;
                }
            });
            tipGuide = builder.build();
            tipGuide.show(activity);
        }
    }
    
    // Shows the guide over the first item of the home list
    public static final void showListGuide(final View viewById2, final Activity activity, final Function1<? super Boolean, Unit> action) {
        if (activity == null || viewById2 == null) {
            if (action != null) {
                action.invoke(false);
            }
            return;
        }
        // Screen width
        final int screenWidth = ScreenUtils.getScreenWidth();
        // Target view location on screen
        final Rect targetRect = CommonUtils8.getViewRectOffset(viewById2, 0, 0);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(screenWidth)));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), targetRect));
        }
        if (DEBUG) Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), viewById2));
        float dpToPx = ScreenUtils.dpToPx(3.0f);
        RectF rectF = new RectF();
        rectF.set(dpToPx, dpToPx, dpToPx, dpToPx);
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(viewById2).setAlpha(160).setCornerRadius(ScreenUtils.dpToPx(14.0F)).setPadding(0).setOverlayTarget(true).addHighlight(
                                                                                   Color.parseColor(StringDecoder.decode("")),
                                                                                   rectF, false).setAnimated(false).setOutsideTouchable(false);
        
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                 true);
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                viewById2.performClick();
                guide.dismiss(0);
                if (action != null) {
                    action.invoke(false);
                }
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
            
            @Override
            public void onDismiss(int index) {
                setListGuide(null);
                if (action != null) {
                    action.invoke(false);
                }
                PromptScheduler.Companion.getInstance().tryShowPrompt();
            }
        });
        final GuideViewWaterFall itemGuide = new GuideViewWaterFall();
        itemGuide.setClickListener(new Function0<Unit>() {
            
            @Override
            public Unit invoke() {
                viewById2.performClick();
                GuideController current = GuideHelper.getListGuide();
                if (current != null) {
                    current.dismiss(0);
                }
                if (action != null) {
                    action.invoke(false);
                }
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
                return Unit.INSTANCE;
            }
        });
        builder.addComponent(itemGuide);
        
        if (!SettingsStore.INSTANCE.isAdultContentHidden()) {
            final GuideViewSkip skip = new GuideViewSkip(30);
            builder.addComponent(skip);
            skip.setClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // End the guide and notify result
                    GuideController current = GuideHelper.getListGuide();
                    if (current != null) {
                        current.dismiss(1);
                    }
                    if (action != null) {
                        action.invoke(true);
                    }
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).scrollHomeToTop();
                    }
                    
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                    return Unit.INSTANCE;
                }
            });
        }
        
        listGuide = builder.build();
        if (listGuide != null) {
            listGuide.show(activity);
        }
    }
    
    // Shows the guide on the first media item
    public static final void showRecyclerFirstGuide(final RecyclerView recyclerView, Activity currentActivity) {
        // Get the target view by its index
        View targetView = recyclerView == null ? null : recyclerView.getChildAt(0);
        if (targetView == null) return;
        
        if (currentActivity == null) return;
        
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(0).setOverlayTarget(true).setAnimated(false);
        
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onShown() {
                if (DEBUG) Log.d(StringDecoder.decode(""),
                                 StringDecoder.decode(""));
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                 true);
            }
            
            @Override
            public void onDismiss(int index) {
                if (DEBUG) Log.d(StringDecoder.decode(""),
                                 StringDecoder.decode(""));
            }
            
            @Override
            public void onMaskViewClick(MotionEvent event) {
                if (DEBUG) Log.d(StringDecoder.decode(""),
                                 StringDecoder.decode("")
                                         + (event == null ? null : event.getX()) + StringDecoder.decode("")
                                         + (event == null ? null : event.getY()));
                if (event != null) {
                    final View itemView = StoryUtils2.INSTANCE.findViewAtPoint(event.getX(), event.getY(), recyclerView);
                    if (DEBUG) Log.d(StringDecoder.decode(""),
                                     Intrinsics.stringPlus(StringDecoder.decode(""),
                                                  itemView));
                    if (itemView != null) {
                        // Issue the click on thumbnail
                        View previewBtn = itemView.findViewById(R.id.media_thumbnail);
                        if (previewBtn != null) {
                            previewBtn.performClick();
                        }
                    }
                }
            }
        });
        
        builder.addComponent(new BuiltInMediaGuide());
        
        GuideController guide = builder.build();
        guide.show(currentActivity);
    }
    
    /**
     * Shows the guide on the first item of the list
     *
     * @param recyclerView The RecyclerView containing the items
     * @param currentActivity The current Activity
     * @param onResult     Optional callback for the guide result
     */
    public static final void showRecyclerListGuide(RecyclerView recyclerView, final Activity currentActivity, final Function1<? super Boolean, Unit> onResult) {
        if (currentActivity == null) return;
        
        // Get the target view by its index
        View targetView = recyclerView == null ? null : recyclerView.getChildAt(0);
        if (targetView == null) return;
        
        if (DEBUG) Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                                           Boolean.valueOf(guideShown)));
        // Screen width
        final int screenWidth = ScreenUtils.getScreenWidth();
        // Target view location on screen
        final Rect rect = CommonUtils8.getViewRectOffset(targetView, 0, 0);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                                           Integer.valueOf(screenWidth)));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), rect));
        }
        // The guide is only shown when a large enough part of the target is on screen
        if (rect.left <= screenWidth && rect.left > 0
                && rect.width() >= (int) (screenWidth * 0.3)) {
            // Avoid showing the guide more than once
            if (listGuide != null
                    && listGuide.isShowing()) return;
            
            guideShown = false;
            
            float dpToPx = ScreenUtils.dpToPx(3.0F);
            RectF rectF = new RectF();
            rectF.set(dpToPx, dpToPx, dpToPx, dpToPx);
            // Create and set up the guide
            GuideBuilder builder = new GuideBuilder(4);
            builder.setTargetView(targetView).setAlpha(160).setCornerRadius(16).setPadding(0).setOverlayTarget(true).addHighlight(
                                                                 Color.parseColor(StringDecoder.decode("")),
                                                                 rectF, false).setAnimated(false).setOutsideTouchable(false);
            
            // Anchor view
            final View anchor = targetView;
            
            // Attach the guide view
            builder.setListener(new GuideCallbackAdapter() {
                @Override
                public void onShown() {
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                     true);
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                }
                
                @Override
                public void onTargetViewClick(GuideController guide) {
                    anchor.performClick();
                    
                    guide.dismiss(0);
                    
                    if (onResult != null) {
                        onResult.invoke(false);
                    }
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                }
                
                @Override
                public void onDismiss(int index) {
                    setListGuide(null);
                    
                    setGuideShown(false);
                    
                    if (onResult != null) {
                        onResult.invoke(false);
                        
                    }
                    PromptScheduler.Companion.getInstance().tryShowPrompt();
                }
            });
            
            final GuideViewWaterFall waterfall2 = new GuideViewWaterFall();
            waterfall2.setClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    anchor.performClick();
                    GuideController current = GuideHelper.getListGuide();
                    if (current != null) current.dismiss(0);
                    
                    if (onResult != null) {
                        onResult.invoke(false);
                    }
                    
                    // Track
                    EventLogger.logPairEvent(StringDecoder.decode(""),
                                             StringDecoder.decode(""));
                    return Unit.INSTANCE;
                }
            });
            builder.addComponent(waterfall2);
            // Skip guide
            if (!SettingsStore.INSTANCE.isAdultContentHidden()) {
                final GuideViewSkip skip = new GuideViewSkip(30);
                builder.addComponent(skip);
                skip.setClickListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        GuideController current = GuideHelper.getListGuide();
                        if (current != null) {
                            current.dismiss(1);
                        }
                        if (onResult != null) {
                            onResult.invoke(true);
                        }
                        
                        if (currentActivity instanceof MainActivity) {
                            ((MainActivity) currentActivity).scrollHomeToTop();
                        }
                        
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                        return Unit.INSTANCE;
                    }
                });
            }
            
            listGuide = builder.build();
            if (listGuide != null) {
                listGuide.show(currentActivity);
            }
        } else {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            guideShown = true;
        }
    }
    
    /***
     * Dismisses the first showing guide
     *
     * @return true when a guide is dismissed
     */
    public static final boolean dismissAllGuides(Activity currentActivity) {
        if (listGuide != null && listGuide.isShowing() && !SettingsStore.INSTANCE.isAdultContentHidden()) {
            if (listGuide != null) {
                listGuide.dismiss(2);
            }
            if (currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).scrollHomeToTop();
            }
            
            listGuide = null;
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
            return true;
        }
        
        if (guideShown) {
            guideShown = false;
            KeyValueStore.INSTANCE.putValue(
                    StringDecoder.decode(""), true);
        }
        
        if (thumbGuide != null && thumbGuide.isShowing()) {
            if (thumbGuide != null) {
                thumbGuide.dismiss(2);
            }
            thumbGuide = null;
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
            return true;
        }
        
        if (toolbarGuide != null && toolbarGuide.isShowing()) {
            if (toolbarGuide != null) {
                toolbarGuide.dismiss(2);
            }
            toolbarGuide = null;
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
            return true;
        }
        
        if (dialogGuide != null && dialogGuide.isShowing()) {
            if (dialogGuide != null) {
                dialogGuide.dismiss(2);
            }
            dialogGuide = null;
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
            return true;
        }
        return false;
    }
    
    @Nullable
    public static final GuideController getDialogGuide() {
        return dialogGuide;
    }
    
    public static final void setDialogGuide(@Nullable GuideController guide) {
        dialogGuide = guide;
    }
    
    @Nullable
    public static final GuideController showPlainGuide(@Nullable final View targetView, @Nullable Activity activity, @Nullable final Function0<Unit> onDismiss) {
        if (activity == null) {
            return null;
        }
        if (targetView == null) {
            return null;
        }
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(178).setOverlayTarget(true);
        
        final GuideViewBanner guidePage = new GuideViewBanner();
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                targetView.performClick();
            }
            
            @Override
            public void onShown() {
            }
        });
        builder.addComponent(guidePage);
        
        GuideController guide = builder.build();
        if (guide != null) {
            guide.show(activity);
        }
        return guide;
    }
    
    @Nullable
    public static final GuideController showCenterGuide(@Nullable final View targetView, @Nullable Activity activity, @Nullable final Function0<Unit> onDismiss) {
        if (activity == null) {
            return null;
        }
        if (targetView == null) {
            return null;
        }
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(178).setOverlayTarget(true);
        
        final GuideViewReplaceMusic guidePage = new GuideViewReplaceMusic(activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                targetView.performClick();
            }
            
            @Override
            public void onShown() {
            }
        });
        builder.addComponent(guidePage);
        
        GuideController guide = builder.build();
        if (guide != null) {
            guide.show(activity);
        }
        return guide;
    }
    
    public static final void showSimpleGuide(final View targetView, Activity currentActivity) {
        if (currentActivity == null) return;
        
        if (targetView == null) return;
        
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(targetView).setAlpha(0).setOverlayTarget(true).setAnimated(false);
        
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onDismiss(int index) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""),
                                                 true);
            }
            
            @Override
            public void onTargetViewClick(GuideController guide) {
                targetView.performClick();
            }
        });
        builder.addComponent(new TemplateGuideProvider());
        
        builder.build().show(currentActivity);
    }
    
    public static final void dismissFirstGuide() {
        if (firstGuide != null && firstGuide.isShowing()) {
            if (firstGuide != null) {
                firstGuide.dismiss(2);
            }
            firstGuide = null;
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
    }
    
    public static final void hideFirstGuide() {
        if (firstGuide != null) {
            firstGuide.dismiss(0);
        }
    }
    
    public static final boolean dismissTipGuide() {
        if (tipGuide != null && tipGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
            if (tipGuide != null) {
                tipGuide.dismiss(2);
            }
            tipGuide = null;
            return true;
        }
        return false;
    }
    
    public static final void trackAllGuides() {
        if (listGuide != null && listGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
        if (dialogGuide != null && dialogGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
        if (thumbGuide != null && thumbGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
        if (toolbarGuide != null && toolbarGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
    }
    
    public static final GuideController getTipGuide() {
        return tipGuide;
    }
    
    public static final void setFirstGuide(GuideController guide) {
        firstGuide = guide;
    }
    
    public static final void trackFirstGuide() {
        if (firstGuide != null && firstGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
    }
    
    public static final void trackTipGuide() {
        if (tipGuide != null && tipGuide.isShowing()) {
            // Track
            EventLogger.logPairEvent(StringDecoder.decode(""),
                                     StringDecoder.decode(""));
        }
    }
    
    public static final void setThumbGuide(GuideController guide) {
        thumbGuide = guide;
    }
    
    public static final void setToolbarGuide(GuideController guide) {
        toolbarGuide = guide;
    }
    
    public static final void showThumbGuide(Activity currentActivity, final View viewById, final Function0<Unit> onDismiss) {
        if (currentActivity == null) return;
        
        if (viewById == null) return;
        
        float dpToPx = ScreenUtils.dpToPx(2.0f);
        RectF rectF = new RectF();
        rectF.set(dpToPx, dpToPx, dpToPx, dpToPx);
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(viewById).setCornerRadius(ScreenUtils.dpToPx(12.0F)).setStrokeWidth(2.5F).addHighlight(
                                                                     Color.parseColor(StringDecoder.decode("")),
                                                                     rectF, false).setAlpha(120).setOverlayTarget(true).setAnimated(false);
        
        // Attach the guide view
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
                // Track
                EventLogger.logPairEvent(StringDecoder.decode(""),
                                         StringDecoder.decode(""));
            }
            
            @Override
            public void onMaskViewClick(MotionEvent event) {
                if (event != null) {
                    final Rect rect = new Rect();
                    viewById.getGlobalVisibleRect(rect);
                    // Determine if the click happens inside the target
                    if (GuideHelper.isTouchInside(rect, event)) {
                        viewById.performClick();
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                    } else {
                        // Click outside and notify result
                        setThumbGuide(null);
                        // Track
                        EventLogger.logPairEvent(StringDecoder.decode(""),
                                                 StringDecoder.decode(""));
                        
                        if (onDismiss != null) {
                            onDismiss.invoke();
                        }
                    }
                }
            }
        });
        // The editor-function page (mode 0), as the profile container's guide adds it
        builder.addComponent(new GuideEditorItem(0));
        thumbGuide = builder.build();
        thumbGuide.show(currentActivity);
        KeyValueStore.INSTANCE.putValue(
                StringDecoder.decode(""),
                true);
    }
    
    public static final void showAreaGuide(View view, Activity activity) {
        if (Intrinsics.areEqual(KeyValueStore.INSTANCE.getBooleanOrNull(StringDecoder.decode("")), true)) {
            return;
        }
        if (activity == null) return;
        
        if (view == null) return;
        
        if (firstGuide != null) {
            firstGuide.dismiss(0);
        }
        float horizontal = ScreenUtils.dpToPx(4.0F);
        float vertical = ScreenUtils.dpToPx(2.0F);
        RectF rectF = new RectF();
        rectF.set(horizontal, vertical, horizontal, vertical);
        // Create and set up the guide
        GuideBuilder builder = new GuideBuilder(4);
        builder.setTargetView(view).setAlpha(0).setCornerRadius(20).setOverlayTarget(true).addHighlight(
                                               Color.parseColor(StringDecoder.decode("")),
                                               rectF, true).setAnimated(true);
        
        builder.setListener(new GuideCallbackAdapter() {
            @Override
            public void onShown() {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
            }
        });
        builder.addComponent(new AreaGuide(-(float) ScreenUtils.dpToPx(2.0F), 0, 2, null));
        
        firstGuide = builder.build();
        if (firstGuide != null) {
            firstGuide.show(activity);
        }
    }
    
    public static final boolean isListGuideBlocking() {
        if (listGuide != null && listGuide.isShowing()) {
            return true;
        }
        boolean shown2 = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""),
                                                            false);
        if (!shown2) {
            return true;
        } else {
            return false;
        }
    }
    
    public static final boolean canShowGuide() {
        final boolean enable = SettingsStore.INSTANCE.isNotificationEnabled();
        if (enable && AppContext2.isAvailable()) {
            boolean shown4 = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""),
                                                                false);
            if (!shown4)
                return true;
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), true);
        return false;
    }
    
    public static final void setTipGuide(GuideController guide) {
        tipGuide = guide;
    }
    
    private static final boolean isPointInRect(Rect view, MotionEvent event) {
        return view.left < view.right && view.top < view.bottom
                && event.getX() >= view.left && event.getX() < view.right
                && event.getY() >= view.top && event.getY() < view.bottom;
    }
    
    public static final boolean isTouchInside(Rect rect, MotionEvent event) {
        return isPointInRect(rect, event);
    }
}
