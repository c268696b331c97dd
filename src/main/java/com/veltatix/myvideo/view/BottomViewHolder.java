/*
 * Wraps a single MYMultiBottomView, set once in the constructor and never reassigned.
 */
package com.veltatix.myvideo.view;

public final class BottomViewHolder {
    public BottomViewHolder(MYMultiBottomView bottomView) {
        super();
        this.bottomView = bottomView;
    }

    public final MYMultiBottomView bottomView;
}
