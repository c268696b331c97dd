package com.garrilia.story.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.adapter.VideoAudioAdapter;
import com.garrilia.story.album.loader.AlbumMediaCollection;
import com.garrilia.story.album.loader.LocalAudioCollection;
import com.garrilia.story.album.loader.MediaGridInset;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import renvolix.ToastUtils;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.AdapterListener;

import defPackage.PlaybackHost;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;

public final class MusicLocalFragment extends BaseMVPFragment implements AlbumMediaCollection.MediaSelectionCallbacks {
    public static final String TAG = StringDecoder.decode("");
    private VideoAudioAdapter adapter;
    private HashMap viewCache;
    public static final Companion Companion = new Companion(null);
    private static final boolean DEBUG = AppConfig.DEBUG;
    private final LocalAudioCollection audioCollection = new LocalAudioCollection();
    private String coverPath;
    private String soundName;
    private long duration;
    private String soundPath;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_local;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenters() {
    }

    public static final String getSoundPath(MusicLocalFragment fragment) {
        return fragment.soundPath;
    }

    public static final void setSoundPath(MusicLocalFragment fragment, String soundPath) {
        fragment.soundPath = soundPath;
    }

    public static final long getDuration(MusicLocalFragment fragment) {
        return fragment.duration;
    }

    public static final void setDuration(MusicLocalFragment fragment, long duration) {
        fragment.duration = duration;
    }

    public static final void setSoundName(MusicLocalFragment fragment, String soundName) {
        fragment.soundName = soundName;
    }

    public static final String getCoverPath(MusicLocalFragment fragment) {
        return fragment.coverPath;
    }

    public static final void setCoverPath(MusicLocalFragment fragment, String coverPath) {
        fragment.coverPath = coverPath;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + cursor);
        }
        VideoAudioAdapter videoAudioAdapter = this.adapter;
        if (videoAudioAdapter != null) {
            videoAudioAdapter.swapCursor(cursor);
        }
    }

    @Override
    public void clearSelection() {
        VideoAudioAdapter videoAudioAdapter = this.adapter;
        if (videoAudioAdapter != null) {
            videoAudioAdapter.swapCursor((Cursor) null);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdapterListener adapterListener = null;
            PlaybackHost playbackHost = activity instanceof PlaybackHost ? (PlaybackHost) activity : null;
            if (playbackHost != null) {
                adapterListener = playbackHost.getAdapterListener();
            }
            VideoAudioAdapter videoAudioAdapter = new VideoAudioAdapter(adapterListener);
            videoAudioAdapter.setOnItemSelected(new SoundPickedCallback(videoAudioAdapter, this));
            adapter = videoAudioAdapter;
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                LocalAudioCollection localAudioCollection = this.audioCollection;
                localAudioCollection.attach(activity2, this);
                this.audioCollection.startLoading();
            }
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_video);
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                recyclerView.addItemDecoration(new MediaGridInset(3, dimensionPixelSize));
            }
            TextView textView = (TextView) findViewById(R.id.tv_import_the_sound);
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CharSequence soundPath = MusicLocalFragment.getSoundPath(MusicLocalFragment.this);
                        if (soundPath == null || StringsKt.isBlank(soundPath)) {
                            return;
                        }
                        CommonStatistickKt.logClick(StringDecoder.decode(""));
                        FragmentActivity currentActivity = MusicLocalFragment.this.getActivity();
                        if (currentActivity != null) {
                            if (!TextUtils.isEmpty(MusicLocalFragment.getSoundPath(MusicLocalFragment.this))
                                    && new File(MusicLocalFragment.getSoundPath(MusicLocalFragment.this)).exists()) {
                                Intent intent = new Intent();
                                intent.putExtra(StringDecoder.decode(""), MusicLocalFragment.getSoundPath(MusicLocalFragment.this));
                                intent.putExtra(StringDecoder.decode(""), MusicLocalFragment.getCoverPath(MusicLocalFragment.this));
                                intent.putExtra(StringDecoder.decode(""), 2);
                                intent.putExtra(StringDecoder.decode(""), MusicLocalFragment.getDuration(MusicLocalFragment.this));
                                currentActivity.setResult(-1, intent);
                                currentActivity.finish();
                            } else {
                                ToastUtils.show(currentActivity, R.string.tips_file_not_exist, 0);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        VideoAudioAdapter videoAudioAdapter = this.adapter;
        if (videoAudioAdapter != null) {
            videoAudioAdapter.stop();
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoAudioAdapter videoAudioAdapter = this.adapter;
        if (videoAudioAdapter != null) {
            videoAudioAdapter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoAudioAdapter videoAudioAdapter = this.adapter;
        if (videoAudioAdapter != null) {
            videoAudioAdapter.notifyDataSetChanged();
        }
        CommonStatistickKt.logShow(StringDecoder.decode(""));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
