/*
 * Receives NvsMediaFileConvertor callbacks for a MusicClipPresenter's conversion and relays them
 * to it. Progress is scaled and posted to the UI thread. On finish, a failure posts an
 * ExtractMusicCoroutine, and a success scans the output and posts a StoryTaskSuspendLambda. Either
 * way, a further ExtractMusicCoroutine is then launched in the presenter's scope.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsMediaFileConvertor;
import com.garrilia.story.base.common.AppConfig;
import com.veltatix.base.utils.MediaScanHelper;

import java.io.File;

public final class MusicConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
  /**
   * Path given at construction. On success it, not the callback's destFile argument, is scanned
   * and passed on.
   */
  public final String destPath;

  public final MusicClipPresenter owner;

  public MusicConvertCallback(
          MusicClipPresenter owner, String destPath) {
    this.owner = owner;
    this.destPath = destPath;
  }

  @Override
  public void notifyAudioMuteRage(long taskId, long startPts, long endPts) {
    if (AppConfig.DEBUG) {
      Log.d(owner.tag, "notifyAudioMuteRage startPts:" + startPts + ",endPts:" + endPts);
    }
  }

  @Override
  public void onFinish(long taskId, String srcFile, String destFile, int errorCode) {
    if (AppConfig.DEBUG) {
      Log.d(owner.tag, "转码结束");
      Log.d(owner.tag, "onFinish destFile:" + destFile + "--errorCode:" + errorCode);
    }

    // Only positive error codes count as failure, so zero and negative codes take the success
    // branch.
    if (errorCode > 0) {
      owner.runOnUI(new ExtractMusicCoroutine(owner, null, 0));
    } else {
      String path = this.destPath;
      // Make the converted file visible to the media store
      if (!TextUtils.isEmpty(path)) {
        MediaScanHelper.scanFile(new File(path));
      }
      owner.runOnUI(new StoryTaskSuspendLambda(owner, path, null, 3));
    }

    CoroutineLauncher.launch(owner.getScope(), null, new ExtractMusicCoroutine(owner, null, 1), 3);
  }

  @Override
  public void onProgress(long taskId, float progressValue) {
    // The value is divided by owner.ratio and truncated, e.g. 0.75 over 0.1 gives 7.
    int progress = (int) (progressValue / owner.ratio);
    if (AppConfig.DEBUG) {
      LogUtils.logInt(progress, "onProgress progress:", owner.tag);
    }

    owner.runOnUI(new StoryLambda(owner, progress, null, 2));
  }
}
