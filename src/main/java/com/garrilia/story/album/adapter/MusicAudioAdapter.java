/*
 * Binds local audio cursor rows to list rows. Each row is read into a MediaItem and shows its name
 * and formatted duration. Its wave container is shown or hidden by comparing the row position with
 * the shared AudioPreviewController's currentId. The selection field must be set before binding,
 * because onBindViewHolder reads it without a null check. Clicks on the cover and on the down-use
 * text both go to a MusicAudioClickListener that carries the holder, item, adapter and position.
 */
package com.garrilia.story.album.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.loader.RecyclerViewCursorAdapter;
import com.garrilia.story.android.R;

import renvolix.AudioLocalFragmentCallback;
import renvolix.AudioPreviewController;
import renvolix.DispatcherHolder;
import renvolix.ExecutorPool;
import renvolix.LogUtils;
import renvolix.MediaItem;
import renvolix.MusicAudioClickListener;
import renvolix.UtilityHub;

public final class MusicAudioAdapter extends RecyclerViewCursorAdapter {
   /**
    * Shared playback state. Its currentId is compared with row positions, and attachAndPlay
    * receives the matching row's wave container.
    */
   public AudioPreviewController selection;
   public AudioLocalFragmentCallback helper;

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      MusicAudioAdapter.MusicHolder holder = new MusicAudioAdapter.MusicHolder(LogUtils.inflate(parent, R.layout.layout_audio_local_item, parent, false));
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
      MediaItem mediaItem = MediaItem.fromCursor(cursor);
      MusicAudioAdapter.MusicHolder musicHolder = (MusicAudioAdapter.MusicHolder) holder;
      if (musicHolder != null) {
         AudioPreviewController selection = this.selection;
         int holderPos = musicHolder.getAbsoluteAdapterPosition();
         MusicAudioAdapter adapter = this;
         musicHolder.nameView.setText(mediaItem.displayName);
         TextView durationView = musicHolder.durationView;
         ExecutorPool executor = DispatcherHolder.executor;
         // The item's duration is multiplied by 1000 before formatting, so 90 becomes 90000.
         durationView.setText(UtilityHub.formatDuration(mediaItem.duration * 1000));
         musicHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         FrameLayout container = musicHolder.waveContainer;
         // Rows are recycled, so the else branch must hide a container left visible by an earlier
         // binding. Only the row whose position equals currentId shows the container and starts
         // playback in it.
         if (selection.currentId == holderPos) {
            if (container != null) {
               container.setVisibility(View.VISIBLE);
            }

            adapter.selection.attachAndPlay(container);
         } else if (container != null) {
            container.setVisibility(View.GONE);
         }

         // Both listeners share the same holder, item and position. The last argument tells them
         // apart: 0 for the cover root, 1 for the down-use text.
         musicHolder.coverRoot.setOnClickListener(new MusicAudioClickListener(musicHolder, mediaItem, adapter, holderPos, 0));
         musicHolder.downUseView.setOnClickListener(new MusicAudioClickListener(musicHolder, mediaItem, adapter, holderPos, 1));
      }

   }

   /**
    * Looks up the children of layout_audio_local_item once per created row, so binding needs no
    * view lookups.
    */
   public final class MusicHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public final View coverRoot;
      public final TextView nameView;
      public final ImageView coverView;
      public final FrameLayout waveContainer;
      public final TextView downUseView;
      public final TextView durationView;

      public MusicHolder(View rootView) {
         super(rootView);
         this.coverRoot = rootView.findViewById(R.id.cons_cover_root);
         this.nameView = (TextView) rootView.findViewById(R.id.tv_music_name);
         this.coverView = (ImageView) rootView.findViewById(R.id.iv_music_cover);
         this.waveContainer = (FrameLayout) rootView.findViewById(R.id.fl_wave_container);
         this.downUseView = (TextView) rootView.findViewById(R.id.tv_music_down_use);
         this.durationView = (TextView) rootView.findViewById(R.id.tv_music_duration);
      }
   }
}
