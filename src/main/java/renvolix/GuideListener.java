/*
 * Routes the callbacks of several onboarding guides through one listener. The type fixed at
 * construction chooses the guide and decides what target must be: 0 a RecyclerView, 1 a
 * ConstraintLayout, 2 a View, 3 a MakeStoryBottomArea, and, in onDismiss, any other value a
 * MediaSelectionFragment. When a guide is shown, a true flag is written to MMKV under that guide's
 * key. Mask and target clicks are forwarded to the real views under them. Dismissal clears held
 * guide references or writes more flags. A callback that does nothing for a type simply returns.
 */
package renvolix;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.tencent.mmkv.MMKV;

/**
 * Guide callbacks shared by several guides; {@code type} selects which guide the target belongs to.
 */
public final class GuideListener extends GuideCallbackAdapter {
    /**
     * Decides the branch taken in every callback; it never changes after construction.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so a type paired with the wrong target throws
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    public GuideListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only the bottom-area guide (type 3) reacts to an error. It shows the edit icon again so the
     * item does not stay hidden when the guide could not be built.
     */
    @Override
    public void onError() {
        switch (type) {
            case 3:
                {
                    if (BottomAreaDebug.enabled) {
                        Log.d("story_bottom_area", "builder.createGuide  onError");
                    }
                    EditAlbumAdapter adapter = ((MakeStoryBottomArea) target).getMEditVideoAdapter();
                    adapter.hideEditIcon = false;
                    // The payload 1 asks RecyclerView for a partial rebind of the selected item,
                    // not a full rebind.
                    adapter.notifyItemChanged(adapter.selectedPosition, Integer.valueOf(1));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Marks each guide as shown (types 0, 1 and 4) by writing a true flag under its own key. Type
     * 1 also logs a show event.
     */
    @Override
    public void onShown() {
        switch (type) {
            case 0:
                {
                    if (GuideConfig.debug) {
                        Log.d("common_guide", "showGuideForAlbumBuiltInMediaGuide AlbumInMediaComponent onShown");
                    }
                    MMKV mmkv = MmkvStore.store;
                    MmkvStore.putValue(Boolean.TRUE, "built_in_6_image_guide_show");
                    return;
                }
            case 1:
                {
                    MMKV mmkv = MmkvStore.store;
                    MmkvStore.putValue(Boolean.TRUE, "new_user_editor_4_fun_guide");
                    CommonStatistickKt.logNewGuide("editor_fun_guide", "show");
                    return;
                }
            case 4:
                {
                    MMKV mmkv = MmkvStore.store;
                    MmkvStore.putValue(Boolean.TRUE, "album_orientation_guide");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * For type 2, a tap on the highlighted area is passed to the real view, so it behaves as if
     * the user tapped the view directly.
     */
    @Override
    public void onTargetViewClick(GuideController controller) {
        switch (type) {
            case 2:
                {
                    ((View) target).performClick();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Translates a tap on the dimmed mask into a click on what lies beneath it. Type 0 looks up a
     * list cell, and type 1 checks four editor buttons.
     */
    @Override
    public void onMaskViewClick(MotionEvent event) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    boolean debug = GuideConfig.debug;
                    if (debug) {
                        Float x = event.getX();
                        Float y = event.getY();
                        Log.d("common_guide",
                                "showGuideForAlbumBuiltInMediaGuide onMaskViewClick motionEvent.x:" + x
                                + ",motionEvent.y:" + y);
                    }
                    RecyclerView recyclerView = (RecyclerView) target;
                    // Returns null when the touch falls between cells or outside every child.
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (debug) {
                        Log.d("common_guide", "showGuideForAlbumBuiltInMediaGuide onMaskViewClick childAt:" + child);
                    }
                    // Nothing is clicked when no cell is under the touch or the cell has no
                    // thumbnail view.
                    if (child != null) {
                        View thumbnail = child.findViewById(R.id.media_thumbnail);
                        if (thumbnail != null) {
                            thumbnail.performClick();
                        }
                    }
                    return;
                }
            case 1:
                {
                    View layout = (ConstraintLayout) target;
                    View ratioView = (TextView) layout.findViewById(R.id.edit_change_ratio);
                    View clipView = (TextView) layout.findViewById(R.id.edit_video_clip);
                    View audioView = (TextView) layout.findViewById(R.id.edit_extract_audio);
                    View pipView = (TextView) layout.findViewById(R.id.edit_pic_in_pic);
                    // Each rect is filled with the button's on-screen bounds only if the button
                    // was found; otherwise it keeps its default bounds.
                    Rect ratioRect = new Rect();
                    if (ratioView != null) {
                        ratioView.getGlobalVisibleRect(ratioRect);
                    }
                    Rect clipRect = new Rect();
                    if (clipView != null) {
                        clipView.getGlobalVisibleRect(clipRect);
                    }
                    Rect audioRect = new Rect();
                    if (audioView != null) {
                        audioView.getGlobalVisibleRect(audioRect);
                    }
                    Rect pipRect = new Rect();
                    if (pipView != null) {
                        pipView.getGlobalVisibleRect(pipRect);
                    }
                    // The rects are tested in the order ratio, clip, audio, pip, and the first one
                    // that contains the touch wins. The statistics event is logged even when the
                    // matching button is null, and a touch outside all four logs "click_out".
                    if (GuideConfig.isEventInside(ratioRect, event)) {
                        if (ratioView != null) {
                            ratioView.performClick();
                        }
                        CommonStatistickKt.logNewGuide("editor_fun_guide", "frame");
                    } else if (GuideConfig.isEventInside(clipRect, event)) {
                        if (clipView != null) {
                            clipView.performClick();
                        }
                        CommonStatistickKt.logNewGuide("editor_fun_guide", "video");
                    } else if (GuideConfig.isEventInside(audioRect, event)) {
                        if (audioView != null) {
                            audioView.performClick();
                        }
                        CommonStatistickKt.logNewGuide("editor_fun_guide", "audio");
                    } else if (GuideConfig.isEventInside(pipRect, event)) {
                        if (pipView != null) {
                            pipView.performClick();
                        }
                        CommonStatistickKt.logNewGuide("editor_fun_guide", "pip");
                    } else {
                        CommonStatistickKt.logNewGuide("editor_fun_guide", "click_out");
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Cleans up per guide. Type 3 restores the edit icon as in onError and records the swap guide
     * as seen. The default branch covers type 4 and every unlisted value, and it clears the
     * fragment's reference to its orientation guide.
     */
    @Override
    public final void onDismiss(int reason) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                if (GuideConfig.debug) {
                    Log.d("common_guide", "showGuideForAlbumBuiltInMediaGuide onDismiss");
                }
                return;
            case 1:
                // Clears the shared static reference to the editor function guide so it no longer
                // points at a dismissed guide.
                GuideConfig.funGuide = null;
                return;
            case 2:
                {
                    MMKV mmkv = MmkvStore.store;
                    MmkvStore.putValue(Boolean.TRUE, "new_user_download_template_guide");
                    return;
                }
            case 3:
                {
                    EditAlbumAdapter adapter = ((MakeStoryBottomArea) target).getMEditVideoAdapter();
                    adapter.hideEditIcon = false;
                    adapter.notifyItemChanged(adapter.selectedPosition, Integer.valueOf(1));
                    MMKV mmkv = MmkvStore.store;
                    MmkvStore.putValue(Boolean.TRUE, "edit_page_swap_guide");
                    return;
                }
            default:
                ((MediaSelectionFragment) target).orientationGuide = null;
                return;
        }
    }
}
