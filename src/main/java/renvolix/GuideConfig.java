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
import com.garrilia.story.widget.VerticalContainer;
import com.tencent.mmkv.MMKV;

public abstract class GuideConfig {
    public static final boolean debug = AppConfig.DEBUG;
    public static GuideListener activeGuide;
    public static GuideListener userGuide;
    public static boolean fallGuideAgain;
    public static GuideListener popupGuide;
    public static GuideListener pendingGuide;
    public static GuideListener tipGuide;
    public static GuideListener cardGuide;

    public static final boolean isEventInside(Rect rect, MotionEvent event) {
        return rect.left < rect.right && rect.top < rect.bottom && event.getX() >= rect.left
                && event.getX() < rect.right && event.getY() >= rect.top && event.getY() < rect.bottom;
    }

    public static final boolean isTemplateGuideShowing() {
        GuideListener guideListener = activeGuide;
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
                    GuideListener guideListener = GuideConfig.activeGuide;
                    if (guideListener != null && guideListener.isShowing()) {
                        return;
                    }
                    fallGuideAgain = false;
                    float r = CommonUtils8.dpToPx(3.0f);
                    RectF r2 = new RectF();
                    r2.set(r, r, r, r);
                    ConfigHolder2 configHolder = new ConfigHolder2(4);
                    configHolder.setTargetView(firstView);
                    configHolder.setColorAlpha(160);
                    configHolder.setOffset(16);
                    configHolder.clearFrame();
                    configHolder.holder.hasOverlay = true;
                    configHolder.setCropRect(Color.parseColor(""), r2, false);
                    configHolder.holder.visibleFlag = false;
                    configHolder.disableBlur();

                    configHolder.setListener(new TargetViewCallback(6, firstView, complete));

                    Wrapper wrapper = new Wrapper(1);
                    wrapper.target = new StoryTaskRunnable(4, firstView, complete);
                    configHolder.add2(wrapper);

                    SystemClock.elapsedRealtime();

                    if (ExperimentConfig.getInt("", 0) != 1) {
                        CallbackHolder closeHolder = new CallbackHolder(30);
                        configHolder.add2(closeHolder);
                        closeHolder.target = new StoryTaskRunnable(5, complete, activity);
                    }

                    GuideConfig.activeGuide = configHolder.build();
                    GuideListener guideListener2 = GuideConfig.activeGuide;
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
