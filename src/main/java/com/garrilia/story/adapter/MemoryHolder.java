package com.garrilia.story.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * <p>Memory item Holder</p>
 */
public final class MemoryHolder extends RecyclerView.ViewHolder {
    
    private final View rootView;
    
    private ImageView coverImage;
    private TextView titleView;
    private TextView descView;
    private View newBadge;
    
    public final ImageView getCoverImage() {
        return coverImage;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getDescView() {
        return descView;
    }

    public final View getNewBadge() {
        return newBadge;
    }
    
    public  MemoryHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
        rootView = v;
        View temp = rootView.findViewById(R.id.img_memory_cover);
        Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
        coverImage = (ImageView) temp;
        temp = rootView.findViewById(R.id.tv_memory_title);
        Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
        titleView = (TextView) temp;
        temp = rootView.findViewById(R.id.tv_memory_desc);
        Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
        descView = (TextView) temp;
        temp = rootView.findViewById(R.id.view_new);
        Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
        newBadge = temp;
    }
}
