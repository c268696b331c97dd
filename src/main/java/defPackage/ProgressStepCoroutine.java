package defPackage;

import android.widget.ProgressBar;

import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   f = "SplashActivity.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.garrilia.story.SplashActivity$startProgress$2$1$1"
)
final class ProgressStepCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   final int progress;
   int label;
   final SplashActivity activity;

   ProgressStepCoroutine(SplashActivity activity, int progress, Continuation<? super ProgressStepCoroutine> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
      this.progress = progress;
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ProgressStepCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ProgressStepCoroutine(this.activity, this.progress, (Continuation)completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return this.invoke((CoroutineScope)scope, (Continuation<? super Unit>)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(StringDecoder.decode(""));
      }

      ResultKt.throwOnFailure(result);
      ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(com.garrilia.story.android.R.id.progress_horizontal);
      if (progressBar != null) {
         progressBar.setProgress(this.progress);
      }

      return Unit.INSTANCE;
   }
}
