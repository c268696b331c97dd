// GlobalLayoutDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's GlobalLayoutDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are GlobalLayoutDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import com.garrilia.story.share.MyStoryPlayFragment;
import com.garrilia.story.widget.FlashView;
import com.garrilia.story.widget.VideoShareIndicator;
import java.util.ArrayList;
import java.util.Collection;

public final class GlobalLayoutDispatcherLeftOut implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        switch (index) {
            case 4: {
                FlashView flashView = (FlashView) target;
                // One-shot: start the flash once the view has a size.
                flashView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The running flag stops a second start. If there is no animator, running stays
                // false.
                if (!flashView.running) {
                    ValueAnimator valueAnimator = flashView.animator;
                    if (valueAnimator != null) {
                        flashView.running = true;
                        valueAnimator.start();
                    }
                }
                return;
            }
            case 5: {
                // Never detached. It runs on every layout and acts only when the height differs
                // from the last one seen.
                int keyboardHeight = DeviceConfig.getKeyboardHeight((Activity) target);
                if (DeviceConfig.lastKeyboardHeight != keyboardHeight) {
                    for (KeyboardListener listener : (Collection<KeyboardListener>) DeviceConfig.listeners.values()) {
                        InputView inputView = ((PopupKeyboardListener) listener).popupView;
                        // Height 0 means the keyboard closed: each popup animates back to its
                        // resting position over 200 ms.
                        if (keyboardHeight == 0) {
                            // With tension 0 the overshoot interpolator eases in without passing
                            // the target.
                            inputView.getPopupContentView().animate().translationY(0.0F)
                                    .setInterpolator(new OvershootInterpolator(0.0F)).setDuration(200L).start();
                            inputView.movedUp = false;
                            continue;
                        }
                        AppInfoUtils.adjustPopupPosition(keyboardHeight, inputView);
                        inputView.movedUp = true;
                    }
                    // Recorded after all listeners are notified, so each height change is sent
                    // once.
                    DeviceConfig.lastKeyboardHeight = keyboardHeight;
                }
                return;
            }
            case 6: {
                MyStoryPlayFragment fragment = (MyStoryPlayFragment) target;
                FragmentCompanion companion = MyStoryPlayFragment.Companion;
                // Detach first; the pager is rebuilt below and would otherwise trigger this again.
                ViewTreeObserver viewTreeObserver = fragment.getBinding().viewPager.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                ArrayList shareViews = fragment.shareViews;
                Context context = fragment.getContext();
                // If the fragment has no context, nothing is rebuilt and the old pager stays.
                if (context != null) {
                    // The list is emptied and the previous share view released before a new one
                    // replaces it.
                    shareViews.clear();
                    VideoShareView videoShareView = fragment.videoShareView;
                    if (videoShareView != null) {
                        videoShareView.release();
                    }
                    VideoShareView videoShareView2 = new VideoShareView(context);
                    videoShareView2.setOnBigShareBtnClick(new ShareClickHandler(fragment, 1));
                    videoShareView2.setFilePath(fragment.filePath);
                    videoShareView2.setTemplateRatio(fragment.templateRatio);
                    VideoShareView.bindShareButtons$default(videoShareView2, false, 1);
                    fragment.videoShareView = videoShareView2;
                    shareViews.add(videoShareView2);
                    fragment.getBinding().viewPager.setAdapter(new MyStoryPlayFragment$initViewPager$1(fragment));
                    // The list was just cleared and one view added, so this branch is the one
                    // taken.
                    if (shareViews.size() == 1) {
                        // 8 is View.GONE. The bottom margin kept for the indicator is dropped too.
                        // The cast expects the pager's parent to be a ConstraintLayout.
                        fragment.getBinding().indicator.setVisibility(8);
                        ViewGroup.LayoutParams layoutParams = fragment.getBinding().viewPager.getLayoutParams();
                        if (layoutParams != null) {
                            ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = 0;
                        }
                    } else {
                        VideoShareIndicator videoShareIndicator = fragment.getBinding().indicator;
                        PagerAdapter adapter = fragment.getBinding().viewPager.getAdapter();
                        videoShareIndicator.setItemCount(adapter != null ? adapter.getCount() : 0);
                    }
                    fragment.getBinding().viewPager.setCurrentItem(0);
                }
                return;
            }
        }
    }
}
