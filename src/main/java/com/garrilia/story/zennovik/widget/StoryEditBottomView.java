/*
 * The story editor's bottom bar: a row of tabs (video, filter, sticker, text, template, music)
 * plus close and done buttons. The constructor binds all ten views, hides the tabs whose remote
 * switch is off, selects the video tab, and gives each button a BottomTabClickListener with its
 * own code. updateSelection marks tabs from a bit flag, and switchPanel swaps the close and done
 * buttons while recording mode. triggerAction replays a tab tap, and exitEditMode reports through
 * the edit-result callback before returning to mode 0.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryEditBottomBinding;

import renvolix.BottomTabClickListener;
import renvolix.ExperimentConfig;
import renvolix.MessageHub;
import renvolix.ThrowHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryEditBottomView extends FrameLayout{
    public static final int DEFAULT_MODE = 0;
    public int mode;
    public StoryEditBottomView.OnStoryEditBottomListener listener;
    public Function1 editResultCallback;
    public final LayoutStoryEditBottomBinding binding;


    public StoryEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_story_edit_bottom, this, false);
        addView(view);
        // missingId is moved to each ID before it is looked up, so the exception names the first
        // of the ten views that is missing.
        int missingId = R.id.cons_edit;
        ConstraintLayout editLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cons_edit);
        if (editLayout != null) {
            missingId = R.id.iv_crop_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_close);
            if (closeButton != null) {
                missingId = R.id.iv_crop_done;
                ImageView doneButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_crop_done);
                if (doneButton != null) {
                    missingId = R.id.ll_icons;
                    LinearLayout iconsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_icons);
                    if (iconsLayout != null) {
                        missingId = R.id.tv_edit_filter;
                        TextView filterTab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_edit_filter);
                        if (filterTab != null) {
                            missingId = R.id.tv_edit_music;
                            TextView musicTab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_edit_music);
                            if (musicTab != null) {
                                missingId = R.id.tv_edit_sticker;
                                TextView stickerTab = (TextView) ViewBindings.findChildViewById(view, R.id.tv_edit_sticker);
                                if (stickerTab != null) {
                                    missingId = R.id.tv_edit_template;
                                    TextView templateTab = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_edit_template);
                                    if (templateTab != null) {
                                        missingId = R.id.tv_edit_text;
                                        TextView textTab = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_edit_text);
                                        if (textTab != null) {
                                            missingId = R.id.tv_edit_video;
                                            TextView videoTab = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_edit_video);
                                            if (videoTab != null) {
                                                binding = new LayoutStoryEditBottomBinding((ConstraintLayout) view,
                                                        editLayout, closeButton, doneButton, iconsLayout, filterTab,
                                                        musicTab, stickerTab, templateTab, textTab, videoTab);
                                                // Tabs are hidden unless their remote switch is 1.
                                                SystemClock.elapsedRealtime();
                                                MessageHub message = MessageHub.INSTANCE;
                                                if (ExperimentConfig.getInt("ToknHS", 1) != 1) {
                                                    filterTab.setVisibility(View.GONE);
                                                }
                                                SystemClock.elapsedRealtime();
                                                if (ExperimentConfig.getInt("7axPbtp", 1) != 1) {
                                                    stickerTab.setVisibility(View.GONE);
                                                }
                                                // Bit 2 selects the video tab at the start. The
                                                // constructor never hides the video or text tabs,
                                                // since they have no switch here.
                                                updateSelection(2);
                                                SystemClock.elapsedRealtime();
                                                if (1 != ExperimentConfig.getInt("BPbPIDg", 1)) {
                                                    musicTab.setVisibility(View.GONE);
                                                }
                                                SystemClock.elapsedRealtime();
                                                if (ExperimentConfig.getInt("uauHqYh", 1) != 1) {
                                                    templateTab.setVisibility(View.GONE);
                                                }
                                                // The codes 0 to 7 given to BottomTabClickListener
                                                // are button indexes, separate from the bits used by
                                                // updateSelection and triggerAction; music, for
                                                // example, is code 5 here but bit 0x10 there.
                                                videoTab.setOnClickListener(new BottomTabClickListener(this, 0));
                                                filterTab.setOnClickListener(new BottomTabClickListener(this, 1));
                                                stickerTab.setOnClickListener(new BottomTabClickListener(this, 2));
                                                textTab.setOnClickListener(new BottomTabClickListener(this, 3));
                                                templateTab.setOnClickListener(new BottomTabClickListener(this, 4));
                                                musicTab.setOnClickListener(new BottomTabClickListener(this, 5));
                                                closeButton.setOnClickListener(new BottomTabClickListener(this, 6));
                                                doneButton.setOnClickListener(new BottomTabClickListener(this, 7));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }


    // Each bit of the flag selects one tab.
    public final void updateSelection(int flag) {
        // A tab whose bit is clear is deselected, so each call sets the whole row rather than
        // adding to it. After updateSelection(18), for example, updateSelection(0x40) leaves only
        // template selected.
        LayoutStoryEditBottomBinding binding = this.binding;
        // Value 1 is not used. The bits are the ones the tab listeners (BottomTabClickListener)
        // pass: for example 18 (0x10 | 2) selects music and video together, and 0 clears every tab.
        binding.tvEditVideo.setSelected((flag & 2) != 0);
        binding.tvEditFilter.setSelected((flag & 4) != 0);
        binding.tvEditSticker.setSelected((flag & 8) != 0);
        binding.tvEditMusic.setSelected((flag & 0x10) != 0);
        binding.tvEditText.setSelected((flag & 0x20) != 0);
        binding.tvEditTemplate.setSelected((flag & 0x40) != 0);
    }



    public final void switchPanel(int target) {
        // mode keeps any value passed, but only 0 and 1 change the buttons. switchPanel(2), for
        // example, stores 2, leaves both buttons as they were, and makes isEditMode return false.
        mode = target;

        if (target != 0) {
            if (target == 1) {
                // INVISIBLE rather than GONE keeps each button's space, so the bar's layout does
                // not shift when the buttons swap.
                binding.ivCropClose.setVisibility(View.INVISIBLE);
                binding.ivCropDone.setVisibility(View.VISIBLE);
            }

        } else {
            binding.ivCropClose.setVisibility(View.VISIBLE);
            binding.ivCropDone.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * type uses the same values as the updateSelection bits: 2 video, 16 music, 64 template. Any
     * other value, including combinations such as 18, is ignored.
     */
    public final void triggerAction(int type) {
        // performClick runs the listener set in the constructor, so this takes the same path as a
        // tap: video goes through code 0, music through code 5 and template through code 4.
        if (type != 2) {
            if (type != 16) {
                if (type != 64) {
                    return;
                }

                binding.tvEditTemplate.performClick();
            } else {
                binding.tvEditMusic.performClick();
            }
        } else {
            binding.tvEditVideo.performClick();
        }

    }

    public final Function1<? super Boolean, ?> getOnEditResult() {
        return editResultCallback;
    }

    public final void setOnEditResult(Function1<? super Boolean, ?> value) {
        editResultCallback = value;
    }

    /** The make-same screen's tabs: video, filter, text and music; it has no sticker or template panel. */
    public final void initTabs() {
        // GONE lets the remaining tabs take up the freed space. Selection is not touched, so
        // updateSelection can still mark a hidden tab as selected.
        binding.tvEditSticker.setVisibility(View.GONE);
        binding.tvEditTemplate.setVisibility(View.GONE);
    }

    /** switchPanel under the make-same screen's name: 1 is the swap mode's done button. */
    public final void showEditMode(int target) {
        switchPanel(target);
    }

    public final boolean isEditMode() {
        // True only in mode 1, which switchPanel(1) or showEditMode(1) sets.
        return mode == 1;
    }

    /** Leaves the swap mode unsaved, as the close button does. */
    public final void exitEditMode() {
        // The callback runs before switchPanel(0), so while it runs, mode still holds the previous
        // value, and isEditMode reflects that value.
        if (editResultCallback != null) {
            editResultCallback.invoke(false);
        }
        switchPanel(0);
    }

    public final void setOnStoryEditBottomListener(StoryEditBottomView.OnStoryEditBottomListener listener) {
        this.listener = listener;
    }



    /**
     * The tabs' listener. The story maker's EditBottomListener is read by BottomTabClickListener; any
     * other listener (the make-same screen's) is handed the tab clicked.
     */
    public interface OnStoryEditBottomListener {
        default void onMediaClick() {
        }

        default void onTextClick() {
        }

        default void onMusicClick() {
        }

        default void onFilterClick() {
            // Delegates to the empty DefaultImpls body, so a listener that does not override this
            // method ignores filter clicks.
            DefaultImpls.onFilterClick(this);
        }

        default void onMoreClick() {
            // As with onFilterClick, the default delegates to an empty body and does nothing.
            DefaultImpls.onMoreClick(this);
        }

        /** The default bodies, in the form that Kotlin implementers call. */
        final class DefaultImpls {
            public static void onFilterClick(OnStoryEditBottomListener listener) {
            }

            public static void onMoreClick(OnStoryEditBottomListener listener) {
            }
        }
    }
}
