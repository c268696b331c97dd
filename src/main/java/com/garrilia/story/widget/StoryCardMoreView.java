/*
 * CardView that stores an integer position through a getter and setter.
 */
package com.garrilia.story.widget;

import androidx.cardview.widget.CardView;

import com.garrilia.story.android.databinding.ViewStoryCardMoreBinding;

public final class StoryCardMoreView extends CardView {

    private final ViewStoryCardMoreBinding getBinding() {
        throw null;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    protected StoryCardMoreView() {
        super(null);
    }

    /**
     * Public, so callers can bypass setPosition.
     */
    public int position;
}
