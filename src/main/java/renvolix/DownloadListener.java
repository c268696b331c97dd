package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.statistics.EventLogger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListener implements DownloadCallback2 {
    final MusicTemplate template;
    final int position;
    final MusicDownloadPresenter presenter;

    DownloadListener(MusicDownloadPresenter presenter, MusicTemplate template, int position) {
        this.presenter = presenter;
        this.template = template;
        this.position = position;
    }

    @Override
    public void onProgress(int progress) {
        if (MusicDownloadPresenter.companion.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), progress));
        }
    }

    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        if (MusicDownloadPresenter.companion.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), task.getInfo()));
        }

        MusicDownloadPresenter.getTasks(presenter).add(task);
        template.setStatus(3);
        MusicDownloadPresenter p = presenter;
        MusicDownloadPresenter.launchCoroutine(p, (Function2) new MusicDownloadPresenter_downloadMusic_1_3_NotifyStarted(p, this.template, this.position, null));
    }

    @Override
    public void onError(com.liulishuo.okdownload.DownloadTask task, Exception e, String stackTrace) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        if (MusicDownloadPresenter.companion.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), e));
        }

        MusicDownloadPresenter.getTasks(presenter).remove(task);
        template.setStatus(1);
        MusicDownloadPresenter p = presenter;
        MusicDownloadPresenter.launchCoroutine(p, (Function2) new MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed(p, e, this.template, this.position, null));
        Long startTime = (Long) MusicDownloadPresenter.getStartTimes(presenter).get(template.getTemplateId());
        long j;
        if (startTime == null) {
            j = 0;
        } else {
            j = startTime;
        }

        long j1 = j;
        int i = (int)(System.currentTimeMillis() - j1);
        MusicDownloadPresenter.getStartTimes(presenter).remove(template.getTemplateId());
        String templateId = String.valueOf(template.getTemplateId());
        EventLogger.logDetailEvent(StringDecoder.decode(""), (String)null, (Long)null, i, (String)null, (String)null, stackTrace + ' ' + e + StringDecoder.decode("") + (Object)template.getTemplateUrl(), StringDecoder.decode(""), templateId);
    }

    @Override
    public void onComplete(com.liulishuo.okdownload.DownloadTask task, String musicPath) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(musicPath, StringDecoder.decode(""));
        if (MusicDownloadPresenter.companion.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), musicPath));
        }

        Long startTime = (Long) MusicDownloadPresenter.getStartTimes(presenter).get(template.getTemplateId());
        long l;
        if (startTime == null) {
            l = 0;
        } else {
            l = startTime;
        }

        long l2 = l;
        int i = (int)(System.currentTimeMillis() - l2);
        MusicDownloadPresenter.getStartTimes(presenter).remove(template.getTemplateId());
        String templateId = String.valueOf(template.getTemplateId());
        EventLogger.logDetailEvent(StringDecoder.decode(""), (String)null, (Long)null, i, (String)null, (String)null, (String)null, StringDecoder.decode(""), templateId);
        MusicDownloadPresenter.getTasks(presenter).remove(task);
        template.setDownload(true);
        template.setMusicSavePath(musicPath);
        template.setStatus(2);
        MusicDownloadPresenter p = presenter;
        MusicDownloadPresenter.launchCoroutine(p, (Function2) new MusicDownloadPresenter_downloadMusic_1_3_NotifyCompleted(p, this.template, this.position, null));
    }
}
