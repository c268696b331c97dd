package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MusicTemplate;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.StoryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MusicDownloadPresenter extends BasePresenter3<MusicDownloadView> implements ViewContract<MusicDownloadView> {
    public static final String TAG = StringDecoder.decode("");

    public static final Companion companion = new Companion(null);

    private final HashMap<Long, Long> startTimes = new HashMap();
    private final ArrayList<com.liulishuo.okdownload.DownloadTask> tasks = new ArrayList();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final HashMap getStartTimes(MusicDownloadPresenter presenter) {
        return presenter.startTimes;
    }

    public static final kotlinx.coroutines.Job launchCoroutine(MusicDownloadPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final boolean getDebug() {
        return DEBUG;
    }

    public static final ArrayList getTasks(MusicDownloadPresenter presenter) {
        return presenter.tasks;
    }

    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return MusicDownloadPresenter.DEBUG;
        }
    }

    @DebugMetadata(
            f = "MusicDownloadPresenter.kt",
            l = {45},
            m = "invokeSuspend",
            c = "com.garrilia.story.presenter.MusicDownloadPresenter$downloadMusic$1"
    )
    final class MusicDownloadPresenter_downloadMusic_1 extends SuspendLambda implements Function2<Object, Object, Object> {
        Object savedContext;
        int label;
        final MusicTemplate template;
        final int position;

        MusicDownloadPresenter_downloadMusic_1(MusicTemplate template, int position, Continuation<? super MusicDownloadPresenter_downloadMusic_1> continuation) {
            super(2, (Continuation) continuation);
            this.template = template;
            this.position = position;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation) new MusicDownloadPresenter_downloadMusic_1(template, position, (Continuation) continuation);
        }

        public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((MusicDownloadPresenter_downloadMusic_1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return runCoroutine((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Context context;
            switch(this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    MusicDownloadView view = (MusicDownloadView) getView();
                    if (view != null) {
                        context = view.getViewContext();
                    } else {
                        context = null;
                    }

                    String templateUrl = template.getTemplateUrl();
                    int i = 0;
                    startTimes.put(Boxing.boxLong(template.getTemplateId()), Boxing.boxLong(System.currentTimeMillis()));
                    String templateId = String.valueOf(template.getTemplateId());
                    EventLogger.logDetailEvent(StringDecoder.decode(""), (String)null, (Long)null, (Integer)null, (String)null, (String)null, (String)null, StringDecoder.decode(""), templateId);
                    if (context != null) {
                        CharSequence charSequence = (CharSequence)templateUrl;
                        if (charSequence != null && charSequence.length() != 0) {
                            i = 0;
                        } else {
                            i = 1;
                        }

                        if (i == 0) {
                            File file = new File(AdUtils.getMusicTemplatePath(templateUrl));
                            int i1;
                            if (MusicDownloadPresenter.companion.isDebug()) {
                                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object)templateUrl));
                                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object)file.getAbsolutePath()));
                                if (StringsKt.startsWith(templateUrl, StringDecoder.decode(""), false)) {
                                    i1 = 1;
                                } else {
                                    i1 = 0;
                                }

                                if (i1 == 0) {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                    template.setStatus(1);
                                    Long startTime = (Long) startTimes.get(Boxing.boxLong(template.getTemplateId()));
                                    long j;
                                    if (startTime == null) {
                                        j = 0;
                                    } else {
                                        j = startTime;
                                    }

                                    long j1 = j;
                                    int i2 = (int)(System.currentTimeMillis() - j1);
                                    startTimes.remove(Boxing.boxLong(template.getTemplateId()));
                                    String templateId2 = String.valueOf(template.getTemplateId());
                                    EventLogger.logDetailEvent(StringDecoder.decode(""), (String)null, (Long)null, Boxing.boxInt(i2), (String)null, (String)null, StringDecoder.decode(""), StringDecoder.decode(""), templateId2);
                                    runOnUI((Function2) new MusicDownloadPresenter_downloadMusic_1_2(MusicDownloadPresenter.this, template, position, null));
                                    return Unit.INSTANCE;
                                }
                            }

                            try {
                                StoryUtils.downloadFile(context, file, templateUrl, (DownloadCallback2) new DownloadListener(MusicDownloadPresenter.this, template, position));
                            } catch (Throwable th) {
                                runOnUI((Function2) new MusicDownloadPresenter_downloadMusic_1_4(MusicDownloadPresenter.this, th, template, position, null));
                            }

                            return Unit.INSTANCE;
                        }
                    }

                    CoroutineContext coroutineContext = (CoroutineContext) kotlinx.coroutines.Dispatchers.getMain();
                    MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip showErrorTip = new MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip(null);
                    this.savedContext = context;
                    this.label = 1;
                    if (kotlinx.coroutines.BuildersKt.withContext(coroutineContext, (Function2) showErrorTip, (Continuation) this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                case 1:
                    context = (Context)this.savedContext;
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }

            Long startTime2 = (Long) startTimes.get(Boxing.boxLong(template.getTemplateId()));
            long j2;
            if (startTime2 == null) {
                j2 = 0;
            } else {
                j2 = startTime2;
            }

            long j3 = j2;
            int i3 = (int)(System.currentTimeMillis() - j3);
            startTimes.remove(Boxing.boxLong(template.getTemplateId()));
            String str;
            if (context == null) {
                str = StringDecoder.decode("");
            } else {
                str = StringDecoder.decode("");
            }

            String templateId3 = String.valueOf(template.getTemplateId());
            EventLogger.logDetailEvent(StringDecoder.decode(""), (String)null, (Long)null, Boxing.boxInt(i3), (String)null, (String)null, str, StringDecoder.decode(""), templateId3);
            return Unit.INSTANCE;
        }
    }

    public void downloadMusic(MusicTemplate musicTemplate, int n) {
        Intrinsics.checkNotNullParameter((Object)musicTemplate, StringDecoder.decode(""));
        this.runOnIO((Function2)new MusicDownloadPresenter_downloadMusic_1(musicTemplate, n, null));
    }

    @Override
    public void destroy() {
        ViewContract.DefaultImpls.destroy(this);
        Iterator<com.liulishuo.okdownload.DownloadTask> iterator = tasks.iterator();

        while(iterator.hasNext()) {
            com.liulishuo.okdownload.DownloadTask task = iterator.next();
            if (task == null) {
                continue;
            }

            task.cancel();
        }

    }
}
