package com.veltatix.myvideo.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.veltatix.base.model.BaseFragment;
import com.veltatix.myvideo.bean.MusicTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renvolix.AdUtils;

/**
 * One page of the editor's music picker: the music that the app has downloaded, or the device's own
 * audio (local). A tap on a row selects that music for the screen; a tap on the selected row drops it.
 */
public class MusicFragment extends BaseFragment {

    public interface MusicSelectListener {
        void onMusicSelected(MusicTrack musicTrack, boolean isUsing);

        void onMusicStateChanged(boolean differentMusic);
    }

    private static final String KEY_LOCAL = "local";
    private MusicSelectListener listener;
    private final List<MusicTrack> tracks = new ArrayList<>();
    private int selected = -1;
    private RecyclerView listView;
    private TextView emptyView;

    public static MusicFragment newInstance(boolean isLocal, MusicSelectListener listener) {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_LOCAL, isLocal);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_music;
    }

    @Override
    protected void initView(View view) {
        listView = view.findViewById(R.id.rv_music_list);
        emptyView = view.findViewById(R.id.tv_music_empty);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new MusicAdapter());
    }

    @Override
    protected void onLazyLoad() {
        tracks.clear();
        if (getArguments() != null && getArguments().getBoolean(KEY_LOCAL)) {
            loadDeviceAudio();
        } else {
            loadDownloaded();
        }
        emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        listView.getAdapter().notifyDataSetChanged();
    }

    private void loadDeviceAudio() {
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                tracks.add(new MusicTrack(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3) * 1000L));
            }
        }
    }

    private void loadDownloaded() {
        File[] files = new File(AdUtils.getMusicTemplatePath("")).listFiles();
        if (files == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        for (File file : files) {
            long duration = 0;
            try {
                retriever.setDataSource(file.getPath());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value) * 1000L;
            } catch (RuntimeException e) {
                continue;
            }
            tracks.add(new MusicTrack(file.getPath(), file.getName(), "", duration));
        }
        try {
            retriever.release();
        } catch (Exception e) {
            // nothing more to free
        }
    }

    private void onRowClick(int position) {
        if (listener == null) {
            return;
        }
        int last = selected;
        if (position == selected) {
            selected = -1;
            listener.onMusicStateChanged(false);
        } else {
            selected = position;
            listener.onMusicSelected(tracks.get(position), false);
        }
        listView.getAdapter().notifyItemChanged(position);
        if (last >= 0 && last != position) {
            listView.getAdapter().notifyItemChanged(last);
        }
    }

    private class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_music, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MusicTrack track = tracks.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_music_item_name)).setText(track.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_music_item_author)).setText(track.getAuthor());
            holder.itemView.setBackgroundColor(position == selected ? 0xFF3A3A3A : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return tracks.size();
        }
    }
}
