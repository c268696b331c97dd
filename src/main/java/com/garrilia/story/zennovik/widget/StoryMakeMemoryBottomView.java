/*
 * Bottom bar for the memory maker: a play-state view plus edit, music and template buttons, each
 * routed to one MemoryBottomClickListener by index. The four callback fields are stored here for
 * others to use and are not called inside this class. The constructor decodes both state bitmaps
 * up front and shows the pause bitmap first, and setDuration forwards the length to the progress
 * view in the binding.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeMemoryBottomBinding;
import com.garrilia.story.widget.PlayCircleProgressView;

import renvolix.MemoryBottomClickListener;
import renvolix.ParamFunction;
import renvolix.ThrowHelper;
import kotlin.Unit;
import renvolix.ZeroArgFunction;

public final class StoryMakeMemoryBottomView extends FrameLayout {
    
    public final LayoutMakeMemoryBottomBinding binding;
    
    public final ZeroArgFunction<Unit> getOnMemoryToTemplate() {
        return this.onMemoryToTemplate;
    }
    
    public final void setOnMemoryToTemplate(ZeroArgFunction<Unit> onMemoryToTemplate) {
        this.onMemoryToTemplate = onMemoryToTemplate;
    }
    
    public ZeroArgFunction onMemoryToTemplate;
    
    public final ZeroArgFunction<Unit> getOnMemoryToEdit() {
        return this.onMemoryToEdit;
    }
    
    public final void setOnMemoryToEdit(ZeroArgFunction<Unit> onMemoryToEdit) {
        this.onMemoryToEdit = onMemoryToEdit;
    }
    
    public ZeroArgFunction onMemoryToEdit;
    
    public final ZeroArgFunction<Unit> getOnMemoryToMusic() {
        return this.onMemoryToMusic;
    }
    
    public final void setOnMemoryToMusic(ZeroArgFunction<?> onMemoryToMusic) {
        this.onMemoryToMusic = onMemoryToMusic;
    }
    
    public ZeroArgFunction onMemoryToMusic;
    
    public final ParamFunction<Boolean, Unit> getOnMemoryChangeState() {
        return this.onMemoryChangeState;
    }
    
    public final void setOnMemoryChangeState(ParamFunction<? super Boolean, ?> onMemoryChangeState) {
        this.onMemoryChangeState = onMemoryChangeState;
    }
    
    public ParamFunction onMemoryChangeState;
    
    /**
     * Both bitmaps are decoded once per view; only pauseBitmap is applied in this class, and
     * playBitmap is not used here.
     */
    public final Bitmap pauseBitmap;
    
    public final Bitmap playBitmap;
    
    public StoryMakeMemoryBottomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.control_bar_ic_pause);
        this.playBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.control_bar_ic_play);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_make_memory_bottom, this, false);
        
        this.addView(view);
        // missingId follows each lookup, so at the first null it names the absent view for the
        // exception below.
        int missingId = R.id.iv_state;
        PlayCircleProgressView stateView = (PlayCircleProgressView) ViewBindings.findChildViewById(view, R.id.iv_state);
        if (stateView != null) {
            missingId = R.id.tv_memory_edit;
            TextView editView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_memory_edit);
            if (editView != null) {
                missingId = R.id.tv_memory_music;
                TextView musicView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_memory_music);
                if (musicView != null) {
                    missingId = R.id.tv_memory_template;
                    TextView templateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_memory_template);
                    if (templateView != null) {
                        this.binding = new LayoutMakeMemoryBottomBinding((ConstraintLayout) view,
                                stateView, editView, musicView, templateView);
                        // The index is all that tells the shared listener which view was clicked:
                        // 0 state, 1 template, 2 edit, 3 music.
                        stateView.setOnClickListener(new MemoryBottomClickListener(this, 0));
                        templateView.setOnClickListener(new MemoryBottomClickListener(this, 1));
                        editView.setOnClickListener(new MemoryBottomClickListener(this, 2));
                        musicView.setOnClickListener(new MemoryBottomClickListener(this, 3));
                        // The field is written directly, without a setter, so invalidate is called
                        // to redraw with the pause bitmap.
                        stateView.bitmap = this.pauseBitmap;
                        stateView.invalidate();
                        return;
                    }
                }
            }
        }
        
        // Throws for the first missing view. The throw null raises a NullPointerException if the
        // helper returns, so binding is never left unset.
        ThrowHelper.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        throw null;
    }
    
    /**
     * Forwards the duration unchanged as the progress view's base denominator; no scaling and no
     * zero check happen here.
     */
    public final void setDuration(long duration) {
        this.binding.playProgressView.setBaseDen(duration);
    }
}
