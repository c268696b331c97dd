/*
 * A list adapter that registers each row's play button, R.id.ibt_play, as a child click view and
 * sends its taps to ClickDispatcher2 with code 4. convert always throws, so binding any item
 * fails.
 */
package com.veltatix.myvideo.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.ClickDispatcher2;

public class MusicListAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // items of this adapter can not be bound
        throw new ClassCastException();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        int viewId = R.id.ibt_play;
        // register the play button as a child click view
        holder.d.add(viewId);
        // The button is looked up once per created holder, so recycled rows keep the listener; a
        // row layout without the button gets none.
        final View clickView = holder.g(viewId);
        if (clickView != null) {
            if (!clickView.isClickable()) {
                clickView.setClickable(true);
            }
            clickView.setOnClickListener(new ClickDispatcher2(holder, 4));
        }

        return holder;
    }

    protected MusicListAdapter() {
        super(0, 0);
    }
}
