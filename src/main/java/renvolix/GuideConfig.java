package renvolix;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.widget.GuideViewSkip;
import com.garrilia.story.widget.GuideViewWaterFall;
import com.garrilia.story.widget.VerticalContainer;
import com.tencent.mmkv.MMKV;

public abstract class GuideConfig {
    public static final boolean debug = AppConfig.DEBUG;
    public static GuideController activeGuide;
    public static GuideController userGuide;
    public static boolean fallGuideAgain;
    public static GuideController popupGuide;
    public static GuideController pendingGuide;
    public static GuideController tipGuide;
    public static GuideController cardGuide;
    public static GuideController currentGuide;
    public static GuideController editorGuide;
    public static GuideController editorTabGuide;
    public static GuideController editorFunGuide;
    public static GuideController funGuide;
    public static boolean useTemplateGuidePending;

    public static final boolean isEventInside(Rect rect, MotionEvent event) {
        return rect.left < rect.right && rect.top < rect.bottom && event.getX() >= rect.left
                && event.getX() < rect.right && event.getY() >= rect.top && event.getY() < rect.bottom;
    }

    public static final boolean isTemplateGuideShowing() {
        GuideController guideListener = activeGuide;
        return guideListener != null && guideListener.isShowing()
                || !MmkvStore.getBoolean("new_user_use_template_guide", false);
    }

    public static final boolean shouldShowNewUserGuide() {
        SystemClock.elapsedRealtime();
        if (ExperimentConfig.getInt("", 1) == 1) {
            if (AppUtils.isVersionChanged() && !MmkvStore.getBoolean("new_user_use_template_guide", false)) {
                return true;
            }
        }
        MMKV mmkv = MmkvStore.store;
        MmkvStore.putValue(Boolean.TRUE, "new_user_use_template_guide");
        return false;
    }

    public static final void showFallGuide(VerticalContainer verticalContainer, Activity activity, ParamFunction complete) {
        if (activity != null) {
            View firstView = verticalContainer.getChildAt(0);
            if (firstView != null) {
                if (debug) {
                    TextHelper.logBool("showFallGuideAgain:", "common_guide", fallGuideAgain);
                }
                int screenW = CommonUtils8.getRealScreenWidth();
                Rect viewAbsRect = CommonUtils8.getViewRectOffset(firstView, 0, 0);
                if (debug) {
                    Log.d("common_guide", "screenW:" + screenW);
                    Log.d("common_guide", "viewAbsRect:" + viewAbsRect);
                }
                if (viewAbsRect.left <= screenW && viewAbsRect.left > 0 && viewAbsRect.width() >= (int) (screenW * 0.3)) {
                    GuideController guideListener = GuideConfig.activeGuide;
                    if (guideListener != null && guideListener.isShowing()) {
                        return;
                    }
                    fallGuideAgain = false;
                    float r = CommonUtils8.dpToPx(3.0f);
                    RectF r2 = new RectF();
                    r2.set(r, r, r, r);
                    GuideBuilder configHolder = new GuideBuilder(4);
                    configHolder.setTargetView(firstView);
                    configHolder.setAlpha(160);
                    configHolder.setCornerRadius(16);
                    configHolder.setPadding(0);
                    configHolder.config.hasOverlay = true;
                    configHolder.addHighlight(Color.parseColor(""), r2, false);
                    configHolder.config.visibleFlag = false;
                    configHolder.config.clipEnabled = false;

                    configHolder.setListener(new GuideVisibilityListener(6, firstView, complete));

                    // The waterfall page: a tap on it is the guide's "use" click (StoryTaskRunnable 4).
                    GuideViewWaterFall wrapper = new GuideViewWaterFall();
                    ZeroArgFunction useClick = new StoryTaskRunnable(4, firstView, complete);
                    wrapper.setClickListener(() -> {
                        useClick.invoke();
                        return kotlin.Unit.INSTANCE;
                    });
                    configHolder.addComponent(wrapper);

                    SystemClock.elapsedRealtime();

                    if (ExperimentConfig.getInt("", 0) != 1) {
                        // The skip page (offset 30): its tap is the guide's "skip" click (StoryTaskRunnable 5).
                        GuideViewSkip closeHolder = new GuideViewSkip(30);
                        configHolder.addComponent(closeHolder);
                        ZeroArgFunction skipClick = new StoryTaskRunnable(5, complete, activity);
                        closeHolder.setClickListener(() -> {
                            skipClick.invoke();
                            return kotlin.Unit.INSTANCE;
                        });
                    }

                    GuideConfig.activeGuide = configHolder.build();
                    GuideController guideListener2 = GuideConfig.activeGuide;
                    guideListener2.show(activity);
                    return;
                }
                if (debug) {
                    Log.d("common_guide", "viewAbsRect.left < =0 return");
                }
                fallGuideAgain = true;
            }
        }
    }
}
