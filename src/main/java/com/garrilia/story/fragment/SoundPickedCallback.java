package com.garrilia.story.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.garrilia.story.album.adapter.VideoAudioAdapter;
import com.garrilia.story.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the picked sound in the fragment and shows the import controls.
 */
final class SoundPickedCallback extends Lambda implements Function5 {
    final VideoAudioAdapter adapter;
    final MusicLocalFragment fragment;

    @Override
    public Object invoke(Object soundPath, Object soundName, Object duration, Object coverPath, Object position) {
        onSoundPicked((String) soundPath, (String) soundName, ((Number) duration).longValue(), (String) coverPath, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    SoundPickedCallback(VideoAudioAdapter videoAudioAdapter, MusicLocalFragment musicLocalFragment) {
        super(5);
        this.adapter = videoAudioAdapter;
        this.fragment = musicLocalFragment;
    }

    public final void onSoundPicked(String soundPath, String soundName, long duration, String coverPath, int position) {
        TextView textView = (TextView) this.fragment.findViewById(R.id.tv_import_the_sound);
        if (textView != null) {
            ViewKt.setVisible(textView, true);
        }
        View bottomCover = this.fragment.findViewById(R.id.v_bottom_cover);
        if (bottomCover != null) {
            ViewKt.setVisible(bottomCover, true);
        }
        MusicLocalFragment.setSoundPath(this.fragment, soundPath);
        MusicLocalFragment.setSoundName(this.fragment, soundName);
        MusicLocalFragment.setDuration(this.fragment, duration);
        MusicLocalFragment.setCoverPath(this.fragment, coverPath);
        this.adapter.notifyDataSetChanged();
    }
}
