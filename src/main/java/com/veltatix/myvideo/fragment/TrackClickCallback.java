package com.veltatix.myvideo.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.myvideo.bean.PackagedEffectResource;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.ResourceHelper;
import kotlin.Unit;

final class TrackClickCallback extends Lambda implements Function1 {
    final TransitionAdapter adapter;

    final TransitionFragment fragment;

    TrackClickCallback(TransitionAdapter adapter, TransitionFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public void onItemSelected(int index) {
        PackagedEffectResource item = adapter.getItem(index);
        if (item != null) {
            adapter.setSelectedPosition(index);
            RecyclerView recyclerView = TransitionFragment.getRecyclerView(fragment);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(index);
            }
            if (ResourceHelper.INSTANCE.needsTransitionUnzip(item.getResource())) {
                if (TransitionFragment.isDebug) {
                    Log.d(TransitionFragment.TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (item.getResource() == null) ? null : item.getResource().getName()));
                }
                TransitionFragment.downloadItem(fragment, item, index);
            } else {
                TransitionFragment.selectItem(fragment, item);
            }
        }

    }

    @Override
    public Object invoke(Object o) {
        onItemSelected(((Number)o).intValue());
        return Unit.INSTANCE;
    }
}
