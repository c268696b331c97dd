package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrilia.story.album.adapter.MusicAudioAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

/**
 * The local audio row's clicks (MusicAudioAdapter), by kind: 0 the cover plays or pauses the row's
 * preview in its wave container; 1 the use button hands the row's file back to the screen that
 * opened the music page and closes it, as the local sound import of MusicLocalFragment does.
 */
public final class MusicAudioClickListener implements View.OnClickListener {
    public final MusicAudioAdapter.MusicHolder holder;
    public final MediaItem item;
    public final MusicAudioAdapter adapter;
    public final int position;
    public final int kind;

    public MusicAudioClickListener(MusicAudioAdapter.MusicHolder holder, MediaItem item, MusicAudioAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        String path = FileHelper.getFilePath(context, item.uri);
        if (kind == 0) {
            AudioPreviewController.togglePlay$default(adapter.selection, path, position, holder.waveContainer, true, 0);
            adapter.notifyDataSetChanged();
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (path == null || !new File(path).exists()) {
            ToastUtils.show(activity, R.string.tips_file_not_exist, 0);
            return;
        }
        adapter.selection.pause();
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), path);
        intent.putExtra(StringDecoder.decode(""), (String) null);
        intent.putExtra(StringDecoder.decode(""), 2);
        intent.putExtra(StringDecoder.decode(""), item.duration);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
