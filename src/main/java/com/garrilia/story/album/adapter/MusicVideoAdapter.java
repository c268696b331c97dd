/*
 * Binds local video cursor rows to list rows. Each row becomes a MediaItem, and its thumbnail is
 * loaded from the item's URI. The elapsed time is written into nameView. The wave container
 * appears only on the row whose position matches the shared AudioPreviewController's currentId,
 * and attachAndPlay is called only for that row. A click on the row root goes to a
 * MusicItemClickListener carrying the holder, item, adapter and position.
 */
package com.garrilia.story.album.adapter;

import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.loader.RecyclerViewCursorAdapter;
import com.garrilia.story.android.R;

import renvolix.AudioPreviewController;
import renvolix.UrlImageLoader;
import renvolix.LogUtils;
import renvolix.MediaItem;
import renvolix.MusicVideoHelper;
import renvolix.MusicItemClickListener;

public final class MusicVideoAdapter extends RecyclerViewCursorAdapter {
   public AudioPreviewController selection;
   public MusicVideoHelper helper;

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      MusicVideoAdapter.MusicHolder holder = new MusicVideoAdapter.MusicHolder(LogUtils.inflate(parent, R.layout.layout_video_local_item, parent, false));
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
      MediaItem mediaItem = MediaItem.fromCursor(cursor);
      MusicVideoAdapter.MusicHolder musicHolder = (MusicVideoAdapter.MusicHolder) holder;
      if (musicHolder != null) {
         AudioPreviewController selection = this.selection;
         int holderPos = musicHolder.getAbsoluteAdapterPosition();
         MusicVideoAdapter adapter = this;
         // DateUtils.formatElapsedTime takes seconds, so the millisecond duration is divided by
         // 1000. For example, 125000 ms becomes 125 s, shown as 02:05.
         musicHolder.nameView.setText(DateUtils.formatElapsedTime(mediaItem.duration / 1000L));
         // The thumbnail request passes no placeholder or transformation.
         UrlImageLoader.load(mediaItem.uri, musicHolder.coverView, null, null, null, 0.0, 60);
         FrameLayout container = musicHolder.waveContainer;
         // Rows are recycled, so the else branch must hide a container that an earlier binding
         // made visible.
         if (selection.currentId == holderPos) {
            if (container != null) {
               container.setVisibility(View.VISIBLE);
            }

            adapter.selection.attachAndPlay(container);
         } else if (container != null) {
            container.setVisibility(View.GONE);
         }

         musicHolder.coverRoot.setOnClickListener(new MusicItemClickListener(musicHolder, mediaItem, adapter, holderPos));
      }

   }

   /**
    * Holds the views of layout_video_local_item. Unlike the audio holder, it has no duration or
    * down-use view.
    */
   public final class MusicHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public final View coverRoot;
      public final TextView nameView;
      public final ImageView coverView;
      public final FrameLayout waveContainer;

      public MusicHolder(View rootView) {
         super(rootView);
         this.coverRoot = rootView.findViewById(R.id.cons_local_music_root);
         this.nameView = (TextView) rootView.findViewById(R.id.tv_music_name);
         this.coverView = (ImageView) rootView.findViewById(R.id.iv_music_cover);
         this.waveContainer = (FrameLayout) rootView.findViewById(R.id.fl_wave_container);
      }
   }
}
