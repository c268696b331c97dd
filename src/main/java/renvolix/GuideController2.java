package renvolix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garrilia.story.android.R;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.widget.GuideViewTemplateDetail;
import com.tencent.mmkv.MMKV;

public final class GuideController2 extends GuideCallbackAdapter {
    public final int mode;
    public final View targetView;
    public final Object state;
    public final Object target;
    public final Object host;

    public GuideController2(View view, LazyTask addClickCallback, ImageView imageView, Activity activity) {
        this.mode = 0;
        this.targetView = view;
        this.state = addClickCallback;
        this.target = imageView;
        this.host = activity;
    }

    @Override
    public final void onDismiss(int index) {
        switch (this.mode) {
            case 0:
                GuideConfig.editorTabGuide = null;
                ((ImageView) this.target).setImageDrawable(((Activity) this.host).getResources().getDrawable(R.drawable.home_tab_mine_icon_selector));
                return;
            default:
                GuideViewTemplateDetail state = (GuideViewTemplateDetail) this.state;
                Animator animator = state.animator;
                if (animator != null) {
                    animator.cancel();
                }
                GuideConfig.cardGuide = null;
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "new_user_to_remake_guide");
                ((kotlin.jvm.functions.Function1<Integer, ?>) this.target).invoke(index);
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (this.mode) {
            case 0:
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "new_user_editor_fun_guide");
                CommonStatistickKt.logNewGuide("editor_tab_guide", "show");
                return;
            default:
                GuideViewTemplateDetail guideAnimState = (GuideViewTemplateDetail) this.state;
                ImageView imageView = guideAnimState.hintImage;
                if (imageView != null) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0.0f, 14.0f, 0.0f);
                    objectAnimator.setDuration(600);
                    objectAnimator.setRepeatCount(100000000);
                    guideAnimState.animator = objectAnimator;
                    objectAnimator.start();
                }
                ((StoryDetailAction) this.host).invoke();
                CommonStatistickKt.logNewGuide("detail_guide", "show");
                return;
        }
    }

    @Override
    public void onTargetViewClick(GuideController guideListener) {
        if (this.mode != 1) {
            return;
        }
        this.targetView.performClick();
        CommonStatistickKt.logNewGuide("detail_guide", "use");
        guideListener.dismiss(0);
    }

    @Override
    public void onTouchDown(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                LazyTask callback = (LazyTask) this.state;
                Rect rect = new Rect();
                this.targetView.getGlobalVisibleRect(rect);
                if (GuideConfig.isEventInside(rect, motionEvent)) {
                    callback.invoke();
                    CommonStatistickKt.logNewGuide("editor_tab_guide", "use");
                }
                return;
            default:
                return;
        }
    }

    public GuideController2(GuideViewTemplateDetail guideAnimState, kotlin.jvm.functions.Function1<Integer, ?> intCallback, View view, StoryDetailAction storyDetailAction) {
        this.mode = 1;
        this.state = guideAnimState;
        this.target = intCallback;
        this.targetView = view;
        this.host = storyDetailAction;
    }
}
