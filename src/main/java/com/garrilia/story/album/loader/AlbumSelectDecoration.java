/*
 * Gives only the item at adapter position 0 a left offset equal to album_select_rv_margin_left;
 * every other item keeps zero offsets.
 */
package com.garrilia.story.album.loader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

public class AlbumSelectDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            //首项图片左间距
            outRect.left = view.getContext().getResources().getDimensionPixelSize(R.dimen.album_select_rv_margin_left);
        }
    }

}
