/*
 * Holds a deferred UI step: the constructor stores a type code and two operands, and run() later
 * casts them and performs that step. The steps place a report frame beside a video window's
 * watermark and start its animation, shrink a view so that another view plus a fixed band fits on
 * screen, or set up a fragment's adapter and padding and request its first list. Others move a
 * pager to its last item or refresh one list item.
 */
package renvolix;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.adapter.RecommendHolder;
import com.garrilia.story.adapter.TTStoryAdapter;
import com.garrilia.story.adapter.TemplateFeedAdapter;
import com.garrilia.story.android.databinding.LayoutStoryVideoIntellectWindowBinding;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import im.ene.toro.widget.Container;

import java.util.Iterator;

/**
 * Runs one of several deferred actions chosen by type. Each type fixes which classes target and
 * argument must be, so a mismatched pair throws ClassCastException when run. Any other type does
 * nothing.
 */
public final class DispatchRunnable11 implements Runnable {

    /**
     * Selects the branch in run(). Only 0, 3, 7, 8, 9, 10, 14 and 20 do anything.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable11(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RecommendHolder holder = (RecommendHolder) this.target;
                int i = RecommendHolder.DEFAULT_POSITION;
                holder.reportExposure((Container) this.argument);
                return;
            case 3:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 7:
                ViewPager viewpager = (ViewPager) this.target;
                StoryBottomUnlockView storyBottomUnlockView = (StoryBottomUnlockView) this.argument;
                // Jumps to the last index of the unlock view's item list, then schedules a
                // follow-up step for 1000 ms later on the same pager.
                viewpager.setCurrentItem(storyBottomUnlockView.itemViews.size() - 1);
                viewpager.postDelayed(new DispatchRunnable14(viewpager, 20), 1000);
                return;
            case 8:
                FrameLayout flReport = (FrameLayout) this.target;
                StoryVideoIntellectWindow storyVideoIntellectWindow = (StoryVideoIntellectWindow) this.argument;
                ViewGroup.LayoutParams layoutParams = flReport.getLayoutParams();
                // Throws ClassCastException unless the frame's parent gave it margin-aware layout
                // params.
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                LayoutStoryVideoIntellectWindowBinding binding = storyVideoIntellectWindow.binding;
                LayoutStoryVideoIntellectWindowBinding layoutStoryVideoIntellectWindowBinding = binding;
                // Reads the watermark's position inside its parent, so the result is only
                // meaningful once that view has been laid out. Before layout, both values are
                // zero.
                int left = binding.flWatermark.getLeft();
                int top = layoutStoryVideoIntellectWindowBinding.flWatermark.getTop();
                // Places the frame 8 dp right of the watermark's left edge and 5 dp below its top,
                // both converted to pixels. For example, a left of 40 and a dpToPx(8) of 24 give a
                // start margin of 64.
                layoutParams2.setMarginStart(DensityUtils.dpToPx(8.0f) + left);
                layoutParams2.topMargin = top + DensityUtils.dpToPx(5.0f);
                // Setting the params again is what requests a new layout with the changed margins.
                flReport.setLayoutParams(layoutParams2);
                flReport.setVisibility(View.VISIBLE);
                String url = "https://files.example/40b977df/zip/cd5c56284fc50f221ba4d412a0e3c565.zip";
                WatermarkUpdater watermarkUpdater = new WatermarkUpdater(storyVideoIntellectWindow, 1);
                // Loads the animation from a fixed remote archive into waterMarkRect. The two
                // WatermarkUpdater callbacks differ only in their selector, 1 and 2.
                ImageLoadHelper.loadLottieFromUrl(layoutStoryVideoIntellectWindowBinding.waterMarkRect, url, watermarkUpdater, new WatermarkUpdater(storyVideoIntellectWindow, 2));
                return;
            case 9:
                FrameLayout flReport2 = (FrameLayout) this.target;
                StoryVideoWindow storyVideoWindow = (StoryVideoWindow) this.argument;
                ViewGroup.LayoutParams layoutParams3 = flReport2.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
                LayoutStoryVideoWindowBinding binding2 = storyVideoWindow.binding;
                LayoutStoryVideoWindowBinding layoutStoryVideoWindowBinding = binding2;
                int left2 = binding2.flWatermark.getLeft();
                int top2 = layoutStoryVideoWindowBinding.flWatermark.getTop();
                // Same steps as type 8, but for StoryVideoWindow's binding and WatermarkAction
                // callbacks.
                layoutParams4.setMarginStart(DensityUtils.dpToPx(8.0f) + left2);
                layoutParams4.topMargin = top2 + DensityUtils.dpToPx(5.0f);
                flReport2.setLayoutParams(layoutParams4);
                flReport2.setVisibility(View.VISIBLE);
                String url2 = "https://files.example/40b977df/zip/cd5c56284fc50f221ba4d412a0e3c565.zip";
                WatermarkAction watermarkAction = new WatermarkAction(storyVideoWindow, 1);
                ImageLoadHelper.loadLottieFromUrl(layoutStoryVideoWindowBinding.waterMarkRect, url2, watermarkAction, new WatermarkAction(storyVideoWindow, 2));
                return;
            case 10:
                View view = (View) this.target;
                View view2 = (View) this.argument;
                int[] iArr = new int[2];
                // iArr[1] receives the view's top y on screen. The branches below shrink view2 by
                // however far that y plus the 54 dp band runs past the screen height, and do
                // nothing when view2 is null.
                view.getLocationOnScreen(iArr);
                int screenHeight = CommonUtils8.getScreenHeight();
                int i2 = iArr[1];
                int dpToPx = DensityUtils.dpToPx(54.0f);
                if (view2 != null) {
                    // When the view starts at or below the bottom edge, view2 shrinks only if it
                    // is at least as tall as the overflow. For example, with screen 2000, y 2010
                    // and a band of 150, the overflow is 160, and a 400 px view2 becomes 240.
                    if (i2 >= screenHeight) {
                        int i3 = (i2 + dpToPx) - screenHeight;
                        if (view2.getHeight() >= i3) {
                            ViewGroup.LayoutParams layoutParams5 = view2.getLayoutParams();
                            layoutParams5.height = view2.getHeight() - i3;
                            view2.setLayoutParams(layoutParams5);
                            return;
                        }
                        return;
                    } else if (i2 + dpToPx > screenHeight) {
                        ViewGroup.LayoutParams layoutParams6 = view2.getLayoutParams();
                        layoutParams6.height = view2.getHeight() - (((i2 + dpToPx) - screenHeight) - 0);
                        view2.setLayoutParams(layoutParams6);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                TTFragment fragment = (TTFragment) this.target;
                FragmentActivity activity = (FragmentActivity) this.argument;
                // The measured height sizes both the adapter and the side padding, so this must
                // run after measurement. Before measurement, the height is zero.
                int measuredHeight = fragment.getBinding().f.getMeasuredHeight();
                TTStoryAdapter storyAdapter = new TTStoryAdapter(activity, measuredHeight);
                fragment.setAdapter(storyAdapter);
                // Owner and click listener are set on the new adapter before it is attached below.
                storyAdapter.lifecycleOwner = fragment;
                storyAdapter.listener = new ItemClickListener(fragment);
                fragment.getBinding().f.setAdapter(fragment.getAdapter());
                // Each side gets half of the screen width left after subtracting measuredHeight
                // times the factor. For example, width 1080 and height 1000 give 561, so the
                // padding is (1080 - 561) / 2 = 259.
                int realScreenWidth = (CommonUtils8.getRealScreenWidth() - ((int) (measuredHeight * 0.5613208f))) / 2;
                fragment.getBinding().f.setPadding(realScreenWidth, 0, realScreenWidth, 0);
                fragment.getBinding().f.setClipToPadding(false);
                StoryTemplateRequester storyTemplateRequester = fragment.getClassifyAdapter();
                // With no requester, no list is requested.
                if (storyTemplateRequester != null) {
                    long classifyId = fragment.getClassifyId();
                    // The list is requested only once, on the first layout.
                    if (storyTemplateRequester.firstLoad) {
                        storyTemplateRequester.firstLoad = false;
                        // The recommend key when the recommend config is on, else the list key.
                        String cacheKey = ExportTask.buildCacheKey(classifyId);
                        storyTemplateRequester.launch(new StoryListLoadTask(classifyId, storyTemplateRequester, cacheKey, null));
                    }
                }
                return;
            case 20:
                TemplateFeedAdapter feedAdapter = (TemplateFeedAdapter) this.target;
                TemplateFeedAdapter.TemplateViewHolder holder2 = (TemplateFeedAdapter.TemplateViewHolder) this.argument;
                // The position is read when this runs, so it reflects any moves since the step was
                // created.
                feedAdapter.notifyItemChanged(holder2.getAbsoluteAdapterPosition());
                return;
        }
    }
}
