package defPackage;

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
   c = "com.garrilia.story.SplashActivity$startProgress$2$2"
)
final class ProgressDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final SplashActivity activity;

   ProgressDoneCoroutine(SplashActivity activity, Continuation<? super ProgressDoneCoroutine> completion) {
      super(2, (Continuation)completion);
      this.activity = activity;
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ProgressDoneCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ProgressDoneCoroutine(this.activity, (Continuation)completion));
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
      this.activity.startBootAnimation();
      return Unit.INSTANCE;
   }
}
