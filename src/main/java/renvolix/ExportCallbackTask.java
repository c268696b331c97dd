/*
 * A no-argument callback whose mode picks one of three jobs over four stored values. Modes 0 and 1
 * come from the second constructor: on an export callback from a story screen, they gather that
 * screen's presenter, timeline and expert view with the stored bitmap, and pass them to
 * saveStoryTemplate along with the request code and a type. Mode 2, set by the first constructor,
 * scrolls a zoomable list by a fixed offset, but only while the animator it holds is still the
 * fragment's current scroll animator. Every run returns Unit.
 */
package renvolix;

import kotlin.Lazy;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.zennovik.BaseMakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.widget.ZoomRecyclerView;
import kotlin.Unit;

public final class ExportCallbackTask implements ZeroArgFunction {
    /**
     * 0 and 1 pick the two story screens; any other value runs the scroll branch at the end of
     * invoke.
     */
    public final int mode;
    public final Object activity;
    /**
     * Holds a Bitmap in modes 0 and 1 and a ValueAnimator in mode 2.
     */
    public final Object bitmap;
    /**
     * An Integer type code in modes 0 and 1, or the list view in mode 2.
     */
    public final Object argument;
    /**
     * Request code for the save, or in mode 2 the vertical pixel distance passed to scrollBy.
     */
    public final int requestCode;

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object bitmapObject = this.bitmap;
        Object target = this.activity;
        switch (mode) {
            case 0: {
                MakeStoryActivity makeStoryActivity = (MakeStoryActivity) target;
                Bitmap bitmap = (Bitmap) bitmapObject;
                Integer code = (Integer) argument;
                if (MakeStoryActivity.Companion.isDebug()) {
                    Log.d("make_story", "showExport onCallback ");
                }
                MakeStoryPresenter presenter = makeStoryActivity.compilePresenter;
                // Without a presenter nothing is saved and the callback just returns.
                if (presenter == null) return unit;
                boolean debugLog = StoryContainer.DEBUG_LOG;
                // The container that is saved comes from the lazy value held in
                // StoryContainer.lock.
                StoryContainer container = (StoryContainer) ((Lazy) StoryContainer.lock).getValue();
                NvsTimeline timeline = makeStoryActivity.timeline;
                StoryExpertView expertView = makeStoryActivity.getBinding().expertView;
                // A null code falls back to type 2 here, while the intellect screen falls back to
                // 16.
                int type = code != null ? code.intValue() : 2;
                presenter.saveStoryTemplate(container, timeline, bitmap, expertView, this.requestCode, type);
                return unit;
            }
            case 1: {
                MakeStoryIntellectActivity intellectActivity = (MakeStoryIntellectActivity) target;
                Bitmap bitmap = (Bitmap) bitmapObject;
                Integer code = (Integer) argument;
                MakeStoryPresenter renderer = intellectActivity.getLiveWallpaperTask();
                if (renderer == null) return unit;
                StoryEditor template = intellectActivity.getCurrentTemplate();
                NvsTimeline timeline = intellectActivity.getTimeline();
                StoryExpertView expertView = intellectActivity.getBinding().expertView;
                int type = code != null ? code.intValue() : 16;
                renderer.saveStoryTemplate(template, timeline, bitmap, expertView, this.requestCode, type);
                return unit;
            }
        }
        MediaSelectionFragment fragment = (MediaSelectionFragment) target;
        ValueAnimator animator = (ValueAnimator) bitmapObject;
        RecyclerView view = (ZoomRecyclerView) argument;
        // Ticks from an animator that the fragment has since replaced do not move the list.
        if (fragment.scrollAnimator != animator) return unit;
        view.scrollBy(0, this.requestCode);
        return unit;
    }

    public ExportCallbackTask(MediaSelectionFragment mediaSelectionFragment, ValueAnimator valueAnimator, ZoomRecyclerView zoomRecyclerView, int offset) {
        this.mode = 2;
        this.activity = mediaSelectionFragment;
        this.bitmap = valueAnimator;
        this.argument = zoomRecyclerView;
        this.requestCode = offset;
    }

    /**
     * mode must be 0 or 1 and the activity the matching screen class, or the casts in invoke fail.
     */
    public ExportCallbackTask(BaseMakeStoryActivity baseMakeStoryActivity, Bitmap bitmap, int requestCode, Integer code, int mode) {
        this.mode = mode;
        this.activity = baseMakeStoryActivity;
        this.bitmap = bitmap;
        this.requestCode = requestCode;
        this.argument = code;
    }
}
