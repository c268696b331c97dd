package renvolix;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.garrilia.story.MainActivity;
import com.garrilia.story.activity.ExportMusicActivity;
import com.garrilia.story.android.R;

import java.io.File;

public final class ExportClickListener implements android.view.View.OnClickListener {

    public final int action;

    public final ExportMusicActivity activity;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(603979776);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 1:
                if (activity.player != null && activity.player.isPlaying()) {
                    activity.wasPaused = true;
                    activity.pausePlayback();
                    activity.getBinding().ivPlay.setImageResource(R.drawable.ic_make_video_play);
                } else {
                    activity.startPlayback();
                    activity.getBinding().ivPlay.setImageResource(R.drawable.ic_make_video_stop);
                }
                return;
            default:
                if (!Settings.System.canWrite(activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(268435456);
                    activity.startActivityForResult(intent, 200);
                    return;
                }

                if (!(activity.videoPath == null || activity.videoPath.length() == 0)) {
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(new File(activity.videoPath).getAbsolutePath());
                    Cursor cursor = null;
                    if (uri != null) {
                        cursor = OkDownloadProvider.context.getContentResolver().query(uri, null, "_data=?", new String[]{activity.videoPath}, null);
                    }

                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rowId);
                        RingtoneManager.setActualDefaultRingtoneUri(activity, 1, contentUri);
                        ToastUtils.show(activity, R.string.set_successfully, 0);
                    } else {
                        ToastUtils.show(activity, R.string.setup_failed, 0);
                    }
                }
        }
    }

    public ExportClickListener(ExportMusicActivity container, int action) {
        this.action = action;
        this.activity = container;
    }
}
