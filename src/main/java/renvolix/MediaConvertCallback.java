package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meicam.sdk.NvsMediaFileConvertor;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.garrilia.story.android.StringDecoder;

public final class MediaConvertCallback implements NvsMediaFileConvertor.MeidaFileConvertorCallback {
    final String targetPath;
    final Context context;
    final String sourcePath;
    final TemplateDownloadPresenter presenter;
    final NvsMediaFileConvertor convertor;

    MediaConvertCallback(String targetPath, Context context, String sourcePath, TemplateDownloadPresenter presenter, NvsMediaFileConvertor convertor) {
        this.targetPath = targetPath;
        this.context = context;
        this.sourcePath = sourcePath;
        this.presenter = presenter;
        this.convertor = convertor;
    }

    @Override // com.meicam.sdk.NvsMediaFileConvertor.MeidaFileConvertorCallback
    public void notifyAudioMuteRage(long taskId, long rangeStart, long rangeEnd) {
        if (BuildConfig.DEBUG) {
            Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode("") + rangeStart + com.garrilia.story.android.StringDecoder.decode("") + rangeEnd);
        }
    }

    @Override // com.meicam.sdk.NvsMediaFileConvertor.MeidaFileConvertorCallback
    public void onFinish(long taskId, String sourceFile, String targetFile, int code) {
        if (BuildConfig.DEBUG) {
            Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""));
            Log.d(com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode("") + targetFile + com.garrilia.story.android.StringDecoder.decode("") + code);
        }
        if (code > 0) {
            FileUtils3.deletePath(this.targetPath);
            Context context = this.context;
            if (context != null) {
                context.sendBroadcast(new Intent(com.garrilia.story.android.StringDecoder.decode(""), Uri.fromFile(new File(this.sourcePath))));
            }
            TemplateDownloadPresenter.access$launchTask(this.presenter, new OnFinishRecordJob(this.presenter, this.sourcePath, null));
        } else {
            FileUtils3.deletePath(this.sourcePath);
            Context context2 = this.context;
            if (context2 != null) {
                context2.sendBroadcast(new Intent(com.garrilia.story.android.StringDecoder.decode(""), Uri.fromFile(new File(this.targetPath))));
            }
            TemplateDownloadPresenter.access$launchTask(this.presenter, new OnFinishOriginalJob(this.presenter, this.targetPath, null));
        }
        kotlinx.coroutines.BuildersKt.launch(this.presenter.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReleaseConvertorJob(this.convertor, null));
    }

    @Override // com.meicam.sdk.NvsMediaFileConvertor.MeidaFileConvertorCallback
    public void onProgress(long taskId, float progress) {
        Ref.IntRef progressRef = new Ref.IntRef();
        progressRef.element = (int) (progress / 0.1d);
        if (BuildConfig.DEBUG) {
            Log.d(com.garrilia.story.android.StringDecoder.decode(""), Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), Integer.valueOf(progressRef.element)));
        }
        TemplateDownloadPresenter.access$launchTask(this.presenter, new ProgressUpdateJob(this.presenter, progressRef, null));
    }
}
