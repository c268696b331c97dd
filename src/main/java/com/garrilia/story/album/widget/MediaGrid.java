/*
 * Builds one cell of a media picker grid by inflating a child layout into this aspect-ratio frame
 * and keeping its thumbnail, selection and duration views as fields. Owners set media, holder,
 * position and listener before any touch. Taps on the thumbnail and on the check view both go to
 * the adapter's handleMediaClick. A long press on the thumbnail asks the adapter's selection
 * fragment for a preview.
 */
package com.garrilia.story.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.adapter.AlbumMediaListAdapter;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;

import renvolix.AspectFrameLayout;
import renvolix.ThumbnailInfo;
import renvolix.MediaItem;

public class MediaGrid extends AspectFrameLayout implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Read as holder.viewHolder on each click and each thumbnail long press once a listener is
     * set, so it must be assigned before then.
     */
    public ThumbnailInfo holder=null;

    public MediaItem media=null;

    /**
     * Though typed as the empty interface, it is cast to AlbumMediaListAdapter on each touch, so
     * any other implementation fails with ClassCastException.
     */
    public OnMediaGridClickListener listener=null;

    public final ImageView thumbnail;
    public final TextView selectCountText;
    public final View selectedMask;
    public final View checkView;
    public final View fullMask;
    public final TextView videoDurationText;
    public final ImageView orientationIcon;

    public int position=0;

    public int showMode = 1;

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot makes the inflated views children of this frame, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.media_grid_content,this,true);

        thumbnail=findViewById(R.id.media_thumbnail);
        selectCountText=findViewById(R.id.tv_select_count);
        selectedMask=findViewById(R.id.view_mask_selected);
        checkView=findViewById(R.id.check_view);
        fullMask=findViewById(R.id.select_full_mask);
        videoDurationText=findViewById(R.id.video_duration);
        orientationIcon=findViewById(R.id.media_orientation);

        thumbnail.setOnClickListener(this);
        thumbnail.setOnLongClickListener(this);
        checkView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        if(listener!=null){
            // The last argument is false for a thumbnail tap and true for a check-view tap.
            if (v==thumbnail){
                ((AlbumMediaListAdapter) listener).handleMediaClick(thumbnail, media, holder.viewHolder, position, false);
            }else if(v==checkView){
                ((AlbumMediaListAdapter) listener).handleMediaClick(thumbnail, media, holder.viewHolder, position, true);
            }
        }
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public MediaItem getMedia() {
        return media;
    }

    @Override
    public final boolean onLongClick(View v) {
        if(listener!=null){
            if (v==thumbnail){//添加预览
                MediaItem mediaItem = media;
                RecyclerView.ViewHolder viewHolder = holder.viewHolder;
                int position = this.position;

                MediaSelectionFragment pickFragment = ((AlbumMediaListAdapter) listener).pickFragment;
                if (pickFragment != null) {
                    pickFragment.onItemPreview(null, thumbnail, null, mediaItem, position);
                }
            }
        }
        // Returning true consumes the long press, so the thumbnail's click handler does not also
        // fire for it.
        return true;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener onMediaGridClick){
        listener=onMediaGridClick;
    }

    public interface OnMediaGridClickListener {

    }

}
