package renvolix;

import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsMediaFileConvertor;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.android.R;

import java.io.File;

public final class ReverseConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
    public static ReverseConvertCallback sharedInstance;
    public NvsMediaFileConvertor fileConvertor;
    public long taskId;
    public String tempFilePath;
    public MeicamVideoClip clip;
    public AccountConfig activityRef;

    public final void cancelReverse() {
        if (this.fileConvertor != null) {
            this.fileConvertor.cancelTask(this.taskId);

            this.fileConvertor = null;
            this.taskId = -1;
            if (!TextUtils.isEmpty(this.tempFilePath)) {
                File file = new File(this.tempFilePath);

                if (file.exists()) file.delete();
            }
            if (this.activityRef != null) {
                DraftEditActivity draftEditActivity = (DraftEditActivity) this.activityRef.target;

                draftEditActivity.u.setVisibility(View.GONE);
                draftEditActivity.u.setFocusable(false);
                draftEditActivity.v.setProgress(0);
                draftEditActivity.w.setText("0%");
            }
        }
    }

    @Override
    public final void notifyAudioMuteRage(long id, long start, long end) {
    }

    @Override
    public final void onFinish(long id, String srcPath, String dstPath, int code) {
        if (this.taskId == id) {
            boolean z = code == 0;
            MeicamVideoClip reverseClip = this.clip;
            if (z) {
                reverseClip.setReverseFilePath(dstPath);
            } else {
                reverseClip.setReverseFilePath("");
            }
            this.clip.setConvertSuccess(z);
            if (this.fileConvertor != null) {
                this.fileConvertor.release();
            }
            this.fileConvertor = null;

            if (this.activityRef != null) {
                DraftEditActivity draftEditActivity = (DraftEditActivity) this.activityRef.target;
                draftEditActivity.u.setVisibility(View.GONE);
                draftEditActivity.u.setFocusable(false);
                draftEditActivity.v.setProgress(0);

                draftEditActivity.w.setText("0%");
                if (z) {
                    draftEditActivity.editManager.H(draftEditActivity.selectedVideoClip, draftEditActivity.Q);

                    MeicamVideoClip currentClip = draftEditActivity.selectedVideoClip;

                    AnalyticsLogger.showToast(currentClip != null && currentClip.getVideoReverse() ? R.string.revert_finish : R.string.cancel_revert);
                }
            }
        }
    }

    @Override
    public final void onProgress(long id, float f) {
        if (this.taskId == id) {
            if (this.activityRef != null) {
                DraftEditActivity draftEditActivity = (DraftEditActivity) this.activityRef.target;
                int i = (int) (f * 100.0f);

                draftEditActivity.v.setProgress(i);
                draftEditActivity.w.setText("" + i + "%");
            }
        }
    }
}
