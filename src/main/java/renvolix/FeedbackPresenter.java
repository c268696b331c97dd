package renvolix;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Response;

import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FeedbackPresenter<V> extends BasePresenter3<V> {

    public static final Object access$submit(FeedbackPresenter presenter, String str, boolean flag, Function1 callback, Continuation continuation) {
        return presenter.submit(str, flag, callback, continuation);
    }

    public final void feedback(String str, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        @DebugMetadata(f = "FeedbackPresenter.kt", l = 34, m = "invokeSuspend", c = "com.garrilia.story.presenter.FeedbackPresenter$feedback$1")
        final class FeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            FeedbackCoroutine(Continuation<? super FeedbackCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((FeedbackCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation) new FeedbackCoroutine((Continuation) continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                done: {
                    IOException error;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        try {
                            // submit may rethrow an IOException that it does not declare
                            if (false) {
                                throw (IOException) null;
                            }
                            ResultKt.throwOnFailure(result);
                            break done;
                        } catch (IOException caught) {
                            error = caught;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getContext())) {
                            return Unit.INSTANCE;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            FeedbackPresenter<V> presenter = FeedbackPresenter.this;
                            String text = str;
                            Function1<? super Boolean, Unit> resultCallback = callback;
                            Continuation<Object> continuation = (Continuation) this;
                            this.label = 1;
                            if (FeedbackPresenter.access$submit(presenter, text, true, resultCallback, continuation) == suspended) {
                                return suspended;
                            }
                            break done;
                        } catch (IOException caught) {
                            error = caught;
                        }
                    }
                    Function1<? super Boolean, Unit> failureCallback = callback;
                    if (failureCallback != null) {
                        failureCallback.invoke(BoxingKt.boxBoolean(false));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new FeedbackCoroutine(null));
    }

    private final Object submit(String str, boolean flag, Function1<? super Boolean, Unit> callback, Continuation<? super Unit> continuation) {
        try {
            @DebugMetadata(f = "FeedbackPresenter.kt", l = {47, 51}, m = "submit", c = "com.garrilia.story.presenter.FeedbackPresenter")
            final class SubmitContinuation extends ContinuationImpl {
                Object savedCallback;
                Object result;
                int label;

                SubmitContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object value) {
                    result = value;
                    label |= 0x80000000;
                    return FeedbackPresenter.access$submit(FeedbackPresenter.this, null, false, null, (Continuation) this);
                }
            }
            SubmitContinuation state;
            if (SubmitContinuation.class.isInstance(continuation) && ((state = (SubmitContinuation) (Object) continuation).label & 0x80000000) != 0) {
                state.label -= Integer.MIN_VALUE;
            } else {
                state = new SubmitContinuation(continuation);
            }
            Object result = state.result;
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = state.label;
            Function1<? super Boolean, Unit> resumedCallback;
            // label 0: send the request, 1: request done, 2: body read
            resumed: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        resumedCallback = (Function1) state.savedCallback;
                        ResultKt.throwOnFailure(result);
                        break resumed;
                    }
                    callback = (Function1) state.savedCallback;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    CoroutineContext requestContext = (CoroutineContext) Dispatchers.getIO();
                    Function2 responseFetcher = (Function2) new SubmitResponseFetcher(str, null);
                    state.savedCallback = callback;
                    state.label = 1;
                    result = BuildersKt.withContext(requestContext, responseFetcher, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Response response = (Response) result;
                if (!response.isSuccessful()) {
                    if (callback == null) {
                        return Unit.INSTANCE;
                    }
                    callback.invoke(BoxingKt.boxBoolean(false));
                    return Unit.INSTANCE;
                }
                CoroutineContext readContext = (CoroutineContext) Dispatchers.getIO();
                Function2 jsonFetcher = (Function2) new SubmitJsonFetcher(response, null);
                state.savedCallback = callback;
                state.label = 2;
                result = BuildersKt.withContext(readContext, jsonFetcher, state);
                if (result == suspended) {
                    return suspended;
                }
                resumedCallback = callback;
            }
            String json = (String) result;
            if (new ConfigParser(AppContext2.getContext(), new JSONObject(json)).parseJson(new JSONObject(json))) {
                if (resumedCallback != null) {
                    resumedCallback.invoke(BoxingKt.boxBoolean(true));
                }
            } else if (resumedCallback != null) {
                resumedCallback.invoke(BoxingKt.boxBoolean(false));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void feedback$default(FeedbackPresenter feedbackPresenter, String str, Function1 callback, int i, Object obj) {
        if ((i & 2) != 0) {
            callback = null;
        }
        feedbackPresenter.feedback(str, callback);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
