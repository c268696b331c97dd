package com.garrilia.story.album.adapter;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.RecyclerViewCursorAdapter;
import com.garrilia.story.album.util.MediaPathResolver;
import com.garrilia.story.android.R;
import com.garrilia.story.base.util.ToastUtils;
import com.garrilia.story.common.StringHelper;
import com.garrilia.story.utils.AudioController;
import com.garrilia.story.widget.AdapterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

public final class VideoAudioAdapter extends RecyclerViewCursorAdapter {
    private Function5<? super String, ? super String, ? super Long, ? super String, ? super Integer, Unit> onItemSelected;
    private AudioController player;

    public VideoAudioAdapter() {
        this(null, 1, null);
    }

    public VideoAudioAdapter(AdapterListener adapterListener) {
        super(null);
        player = new AudioController();
        player.setListener(adapterListener);
        player.setCallback(new ClearCallback(player));
    }

    public VideoAudioAdapter(AdapterListener adapterListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : adapterListener);
    }

    public static final AudioController getPlayer(VideoAudioAdapter adapter) {
        return adapter.player;
    }

    public final Function5<String, String, Long, String, Integer, Unit> getOnItemSelected() {
        return (Function5<String, String, Long, String, Integer, Unit>) onItemSelected;
    }

    public final void setOnItemSelected(
            Function5<? super String, ? super String, ? super Long, ? super String, ? super Integer, Unit> listener) {
        onItemSelected = listener;
    }

    public final void pause() {
        player.pause();
    }

    public final void stop() {
        player.stop();
    }

    @Override
    protected int getItemViewType(int position, Cursor cursor) {
        return 0;
    }

    public MusicHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hc, viewGroup, false);
        return new MusicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        bindItem((MusicHolder) viewHolder, cursor, cursor.getPosition());
    }

    protected void bindItem(MusicHolder musicHolder, Cursor cursor, int position) {
        Item item = Item.fromCursor(cursor);
        if (musicHolder != null) {
            AudioController audioController = player;
            musicHolder.bind(audioController, item, musicHolder.getAbsoluteAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public final class MusicHolder extends RecyclerView.ViewHolder {
        private final View clickView;
        private final TextView durationView;
        private final ImageView coverImage;
        private final FrameLayout selectedMask;

        public MusicHolder(View view) {
            super(view);
            clickView = view.findViewById(R.id.jy);
            durationView = (TextView) view.findViewById(R.id.agg);
            coverImage = (ImageView) view.findViewById(R.id.v3);
            selectedMask = (FrameLayout) view.findViewById(R.id.q6);
        }

        public final void bind(AudioController audioController, Item item, final int position) {
            TextView textView = durationView;
            textView.setText(DateUtils.formatElapsedTime(item.duration / 1000));
            View view = itemView;
            Glide.with(view.getContext())
                    .load(item.getUri())
                    .into(coverImage);
            if (audioController.getPlayingPosition() == position) {
                FrameLayout frameLayout = selectedMask;
                if (frameLayout != null) {
                    ViewKt.setVisible(frameLayout, true);
                }
                VideoAudioAdapter.getPlayer(VideoAudioAdapter.this).attachView(selectedMask);
            } else {
                FrameLayout frameLayout2 = selectedMask;
                if (frameLayout2 != null) {
                    ViewKt.setVisible(frameLayout2, false);
                }
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    View holderView = MusicHolder.this.itemView;
                    String filePath = MediaPathResolver.getPath(holderView.getContext(), item.getUri());
                    if (filePath != null) {
                        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                            View toastView = MusicHolder.this.itemView;
                            ToastUtils.show(toastView.getContext(), R.string.a48, 0);
                            return;
                        }
                        AudioController.play$default(VideoAudioAdapter.getPlayer(VideoAudioAdapter.this), filePath, position,
                                MusicHolder.this.selectedMask, false, 8, null);
                        Uri uri = item.getUri();
                        String path = uri.getPath();
                        Function5<String, String, Long, String, Integer, Unit> onItemSelected = VideoAudioAdapter.this.getOnItemSelected();
                        if (onItemSelected != null) {
                            Long l = item.duration;
                            String cover = item.cover;
                            if (cover == null) {
                                cover = StringHelper.decode("");
                            }
                            onItemSelected.invoke(filePath, path, l, cover, position);
                        }
                    }
                }
            });
        }
    }
}
