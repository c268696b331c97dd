package renvolix;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.helper.PromptScheduler;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.widget.GuideViewExport;
import com.tencent.mmkv.MMKV;

/**
 * The listener of the one-step guides that GuideHelper also builds; kind picks the guide and what
 * first and second hold:
 * 0 the album's recommended-video guide (first the shown callback, second the media list),
 * 1 the profile's editor-entry guide (first the entry, second the callback run once it is gone),
 * 2 the make-story material guide (first the item, second the dismiss callback),
 * 3 the replace-music and replace-template guides (first the dismiss callback, second the target),
 * 4 the export guide (first the dismiss callback, second the target, page its animated page),
 * 6 the home list's use-template guide (first the target, second the callback told false).
 */
public final class GuideVisibilityListener extends GuideCallbackAdapter {
    public final int kind;
    public final Object first;
    public final Object second;
    public final GuideViewExport page;

    public GuideVisibilityListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.page = null;
    }

    public GuideVisibilityListener(GuideViewExport page, Object onDismiss, View target) {
        this.kind = 4;
        this.first = onDismiss;
        this.second = target;
        this.page = page;
    }

    private static void call(Object callback) {
        if (callback != null) {
            ((ZeroArgFunction) callback).invoke();
        }
    }

    @Override
    public void onShown() {
        switch (kind) {
            case 0: {
                call(first);
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "sp_key_recommend_vidoe_better");
                return;
            }
            case 4:
                page.startAnimation();
                return;
            case 6: {
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "new_user_use_template_guide");
                CommonStatistickKt.logNewGuide("template_guide", "show");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDismiss(int reason) {
        switch (kind) {
            case 1:
            case 2:
                call(second);
                return;
            case 3:
                call(first);
                return;
            case 4: {
                MMKV mmkv = MmkvStore.store;
                MmkvStore.putValue(Boolean.TRUE, "new_user_export_video_guide");
                page.stopAnimation();
                call(first);
                return;
            }
            case 6: {
                GuideConfig.activeGuide = null;
                ParamFunction complete = (ParamFunction) second;
                if (complete != null) {
                    complete.invoke(Boolean.FALSE);
                }
                PromptScheduler.Companion.getInstance().tryShowPrompt();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onTargetViewClick(GuideController controller) {
        switch (kind) {
            case 1:
            case 2:
                ((View) first).performClick();
                return;
            case 6:
                // The guide's "use" tap, as its waterfall page runs it (controller is GuideConfig.activeGuide).
                new StoryTaskRunnable(4, first, second).invoke();
                return;
            case 3:
            case 4:
                ((View) second).performClick();
                return;
            default:
                return;
        }
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        if (kind != 0 || event == null) {
            return;
        }
        // A touch on a media item long-presses its thumbnail, which opens its preview.
        View item = ((RecyclerView) second).findChildViewUnder(event.getX(), event.getY());
        if (item != null) {
            View thumbnail = item.findViewById(R.id.media_thumbnail);
            if (thumbnail != null) {
                thumbnail.performLongClick();
            }
        }
    }
}
