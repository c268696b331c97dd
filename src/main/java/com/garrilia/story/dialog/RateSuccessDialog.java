package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import renvolix.BuildConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Shown after a successful rating.
 * Auto-dismisses after 2 seconds.
 */
public final class RateSuccessDialog extends Dialog {

    public static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

        public static final Companion companion = new Companion(null);

    public RateSuccessDialog(Context context) {
        super(context, com.garrilia.story.widget.R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    private final void applyDimming() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.7f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilia.story.android.R.layout.dialog_rate_success);
        applyDimming();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Auto-dismiss after 2 seconds
        kotlinx.coroutines.BuildersKt.launch(
                CoroutineScopeKt.MainScope(),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DismissDelayTask(null)
        );
    }

    @DebugMetadata(f = "RateSuccessDialog.kt", l = 42, m = "invokeSuspend", c = "com.garrilia.story.dialog.RateSuccessDialog$show$1")
    final class DismissDelayTask extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        DismissDelayTask(Continuation<? super DismissDelayTask> completion) {
            super(2, (Continuation) completion);
        }

        public final Object delayAndDismiss(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((DismissDelayTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation) new DismissDelayTask((Continuation) completion);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return delayAndDismiss((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    Continuation<Object> continuation = (Continuation) this;
                    this.label = 1;
                    if (DelayKt.delay(2000L, continuation) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            DialogUtils.dismiss(RateSuccessDialog.this);
            return Unit.INSTANCE;
        }
    }

        public static final class Companion {
        private Companion() {
        }

                public
        Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
