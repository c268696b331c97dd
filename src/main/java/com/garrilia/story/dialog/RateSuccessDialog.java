package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import renvolix.BuildConfig;
import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.DefaultConstructorMarker;
import renvolix.DialogUtils;
import renvolix.Function2;
import renvolix.Intrinsics;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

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
        Intrinsics.e(context, StringDecoder.decode(""));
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

    @DebugMetadata(b = "RateSuccessDialog.kt", c = 42, d = "invokeSuspend", e = "com.garrilia.story.dialog.RateSuccessDialog$show$1")
    final class DismissDelayTask extends SuspendLambda implements Function2 {
        int label;

        DismissDelayTask(Continuation2<? super DismissDelayTask> completion) {
            super(2, (Continuation2) completion);
        }

        public final Object delayAndDismiss(CoroutineScope scope, Continuation2<? super Unit> completion) {
            return ((DismissDelayTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
            return (Continuation2) new DismissDelayTask((Continuation2) completion);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return delayAndDismiss((CoroutineScope) obj, (Continuation2) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = CoroutineIntrinsics.coroutineSuspended();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    Continuation2<Object> continuation = (Continuation2) this;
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
