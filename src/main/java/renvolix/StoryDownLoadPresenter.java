package renvolix;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StoryDownLoadPresenter<view extends PaddingView> extends StoryDownloader<view> implements PresenterContract<view> {
    public static final String TAG = StringDecoder.decode("");
    private static final boolean debug = BuildConfig.DEBUG;
    private Job paddingJob;
    public static final Companion companion = new Companion(null);

    private final File resolveTemplateFile(Story story) {
        String tempUrl = story.getTemplateUrl();
        if (tempUrl == null) {
            return null;
        }
        String logPath = AdUtils.getConfigPath(tempUrl);
        return new File(logPath);
    }

    public void cancelPadding() {
        if (debug) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        cancelDownload();
        Job job = this.paddingJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    @Override
    public void destroy() {
        cancelPadding();
    }

    public void paddingTemplate(Story story, Context context) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Suspend state machine: 0 = find or download the template file, 1 = download finished,
        // 2 = template prepared, 3 = view notified.
        @DebugMetadata(f = "StoryDownLoadPresenter.kt", l = {70, 81, 83}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryDownLoadPresenter$paddingTemplate$1")
        final class PaddingTemplateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            Object template;
            int label;

            PaddingTemplateCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new PaddingTemplateCoroutine(continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((PaddingTemplateCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                done: {
                    Throwable failure;
                    failed: {
                        StoryTemplate storyTemplate;
                        prepared: {
                            File file;
                            haveFile: {
                                if (state != 0) {
                                    if (state != 1) {
                                        if (state != 2) {
                                            if (state != 3) {
                                                throw new IllegalStateException(StringDecoder.decode(""));
                                            }
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                break done;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                        storyTemplate = (StoryTemplate) template;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break prepared;
                                        } catch (Throwable e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        ResultKt.throwOnFailure(result);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                } else {
                                    ResultKt.throwOnFailure(result);
                                    file = resolveTemplateFile(story);
                                    if (file == null) {
                                        runOnUI(new NotifyPaddingNoFile(StoryDownLoadPresenter.this, story, null));
                                        return Unit.INSTANCE;
                                    }
                                    try {
                                        if (file.exists()) {
                                            break haveFile;
                                        }
                                        label = 1;
                                        result = download(context, story, this);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                try {
                                    file = (File) result;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            try {
                                String templateUrl = story.getTemplateUrl();
                                if (templateUrl == null) {
                                    return Unit.INSTANCE;
                                }
                                storyTemplate = StoryHelper.loadAndDecodeTemplate(file, AdUtils.getStoryTemplateDir(templateUrl), story);
                                if (storyTemplate == null) {
                                    runOnUI(new NotifyPaddingNoTemplate(StoryDownLoadPresenter.this, story, null));
                                    return Unit.INSTANCE;
                                }
                                template = storyTemplate;
                                label = 2;
                                result = StoryHelper.decodeTemplateResources(story, storyTemplate, this);
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                        }
                        try {
                            kotlin.Pair pair = (kotlin.Pair) result;
                            NotifyPaddingResult notifyResult = new NotifyPaddingResult(pair, StoryDownLoadPresenter.this, storyTemplate, story, null);
                            template = null;
                            label = 3;
                            if (BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(), notifyResult, this) == suspended) {
                                return suspended;
                            }
                            break done;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    runOnUI(new NotifyPaddingError(StoryDownLoadPresenter.this, story, failure, null));
                }
                return Unit.INSTANCE;
            }
        }
        this.paddingJob = runOnIO(new PaddingTemplateCoroutine(null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebugEnabled() {
            return debug;
        }
    }
}
