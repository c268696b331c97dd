package renvolix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

public final class AlbumGuideCallback extends GuideCallbackAdapter {
    public final AreaGuideItem guideInfo;
    public final AlbumSelectFactory onShownAction;
    public final ImageView targetView;
    public final LambdaDispatcher onMaskClickHandler;
    public final AlbumSelectFactory onDismissAction;

    public AlbumGuideCallback(AreaGuideItem areaGuideItem, AlbumSelectFactory function01Shown, ImageView imageView, LambdaDispatcher onMaskClickHandler, AlbumSelectFactory function01Dismiss) {
        this.guideInfo = areaGuideItem;
        this.onShownAction = function01Shown;
        this.targetView = imageView;
        this.onMaskClickHandler = onMaskClickHandler;
        this.onDismissAction = function01Dismiss;
    }

    @Override
    public final void onShown() {
        if (GuideConfig.debug) {
            Log.d("common_guide", "showGuideForAlbumNextStep onShown");
        }
        AreaGuideItem guideInfo = this.guideInfo;
        ImageView areaIcon = guideInfo.areaIcon;
        if (areaIcon != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(areaIcon, View.TRANSLATION_Y, 0f, 14f, 0f);
            animator.setDuration(600L);
            animator.setRepeatCount(100_000_000);
            guideInfo.animator = animator;
            animator.start();
        }
        onShownAction.invoke();
    }

    @Override
    public final void onTargetViewClick(GuideController controller) {
        if (GuideConfig.debug) {
            Log.d("common_guide", "showGuideForAlbumNextStep onTargetViewClick");
        }
        MMKV mmkv = MmkvStore.store;
        MmkvStore.putValue(Boolean.TRUE, "key_album_select_guide_showed");
        targetView.performClick();
    }

    @Override
    public final void onMaskViewClick(@NonNull MotionEvent motionEvent) {
        if (GuideConfig.debug) {
            Log.d("common_guide", "showGuideForAlbumNextStep onMaskViewClick");
        }
        onMaskClickHandler.invoke(motionEvent);
    }

    @Override
    public final void onDismiss(int reason) {
        if (GuideConfig.debug) {
            Log.d("common_guide", "showGuideForAlbumNextStep onDismiss");
        }
        GuideConfig.userGuide = null;
        onDismissAction.invoke();
        Animator animator = guideInfo.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

}
