package renvolix;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.activity.ExportMusicActivity;
import com.garrilia.story.dialog.CompleteGuideSubDialog;
import com.garrilia.story.dialog.GuideSubRetainDialog;
import com.garrilia.story.dialog.MakeStoryRetainCompileDialog;
import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;
import com.garrilia.story.fragment.subscription.MultipleCombSubFragment;
import com.garrilia.story.fragment.subscription.NewUserBootSubFragment;
import com.garrilia.story.guide.GuideFirstSubFragment;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public ViewAnimatorUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progress = 1;
        switch (this.type) {
            case 0:
                BaseStoryDetailFragment baseStoryDetailFragment = (NormalStoryDetailFragment) this.target;
                Integer num = (Integer) valueAnimator.getAnimatedValue();
                ViewPager2 viewPager = baseStoryDetailFragment.getBinding().storyViewPager;
                baseStoryDetailFragment.getBinding().storyViewPager.scrollTo(0, num.intValue());
                return;
            case 1:
                TextView textView = (TextView) this.target;
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                textView.setVisibility(0);
                return;
            case 3:
                ExportMusicActivity exportMusicActivity = (ExportMusicActivity) this.target;
                exportMusicActivity.getBinding().rotatingView.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 4:
                FakeProgressController fakeProgressController = (FakeProgressController) this.target;
                int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                if (value >= 100) {
                    fakeProgressController.onFinish.invoke();
                    return;
                } else {
                    Log.e("FakeProgressUtil", "finishFakeProgress: " + value);
                    if (value > 0) {
                        progress = value;
                    }
                    fakeProgressController.onProgress.invoke(Integer.valueOf(progress));
                    return;
                }
            case 6:
                GuideFirstSubFragment guideFirstSubFragment = (GuideFirstSubFragment) this.target;
                GuideFirstSubFragment.Companion companion = GuideFirstSubFragment.Companion;
                float guideScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideFirstSubFragment.getBinding().btnGoon.setScaleX(guideScale);
                guideFirstSubFragment.getBinding().btnGoon.setScaleY(guideScale);
                return;
            case 7:
                GuideSubRetainDialog guideSubRetainDialog = (GuideSubRetainDialog) this.target;
                ConfigArray[] retainProperties = GuideSubRetainDialog.bindingDelegates;
                float retainScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideSubRetainDialog.getBinding().btnFullGoon.setScaleX(retainScale);
                guideSubRetainDialog.getBinding().btnFullGoon.setScaleY(retainScale);
                return;
            case 8:
                MakeStoryRetainCompileDialog makeStoryRetainCompileDialog = (MakeStoryRetainCompileDialog) this.target;
                FragmentField[] compileProperties = MakeStoryRetainCompileDialog.delegatedProperties;
                float compileScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                makeStoryRetainCompileDialog.getBinding().primaryButton.setScaleX(compileScale);
                makeStoryRetainCompileDialog.getBinding().primaryButton.setScaleY(compileScale);
                return;
            case 9:
                MultipleCombSubFragment multipleCombSubFragment = (MultipleCombSubFragment) this.target;
                float combScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                multipleCombSubFragment.getBinding().tvBuy.setScaleX(combScale);
                multipleCombSubFragment.getBinding().tvBuy.setScaleY(combScale);
                return;
            case 10:
                NewUserBootSubFragment newUserBootSubFragment = (NewUserBootSubFragment) this.target;
                float bootScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                newUserBootSubFragment.getBinding().f.setScaleX(bootScale);
                newUserBootSubFragment.getBinding().f.setScaleY(bootScale);
                return;
            case 12:
                ScrollView scrollView = (ScrollView) this.target;
                scrollView.scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 13:
                RateStarDialog rateStarDialog = (RateStarDialog) this.target;
                // Falls back to the original size when the animated value cannot be read.
                float headScale = 1.0f;
                try {
                    headScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                } catch (Exception ignored) {
                }
                View scaleXView = rateStarDialog.headView;
                if (scaleXView != null) {
                    scaleXView.setScaleX(headScale);
                }
                View scaleYView = rateStarDialog.headView;
                if (scaleYView != null) {
                    scaleYView.setScaleY(headScale);
                }
                return;
            default:
                StoryExpertView storyExpertView = (StoryExpertView) this.target;
                if (storyExpertView.videoFinished && storyExpertView.shouldSkipInterstitial()) {
                    ValueAnimator runningAnimator = storyExpertView.animator;
                    if (runningAnimator != null) {
                        runningAnimator.pause();
                        return;
                    }
                    return;
                }
                ValueAnimator progressAnimator = storyExpertView.animator;
                Integer expertValue = (Integer) progressAnimator.getAnimatedValue();
                if (expertValue.intValue() >= 100 && !storyExpertView.videoFinished) {
                    storyExpertView.updateProgress(99);
                    return;
                } else {
                    if (expertValue.intValue() > 0) {
                        progress = expertValue.intValue();
                    }
                    storyExpertView.updateProgress(progress);
                    return;
                }
        }
    }
}
